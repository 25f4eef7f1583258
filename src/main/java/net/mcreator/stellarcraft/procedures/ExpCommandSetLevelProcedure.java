/*
 * Handles setting a player's level by command. It reads the "count" argument, caps it at the
 * configured MAX_RADIANCE, stores it as the target's Player_Level and marks the variables for
 * sync. It then reports the new level: only to the caller when the caller is the target, otherwise
 * to both the caller and the target.
 */
package net.mcreator.stellarcraft.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

public class ExpCommandSetLevelProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		double max_set_level = 0;
		// The player argument is resolved once, so a random selector names one player throughout.
		Entity target = commandParameterEntity(arguments, "player");
		// Only an upper cap applies. With MAX_RADIANCE 100, a count of 150 stores 100 and a count
		// of 40 stores 40, and negative counts pass through unchanged.
		if ((DoubleArgumentType.getDouble(arguments, "count")) > (ServerConfingurationConfiguration.MAX_RADIANCE.get())) {
			max_set_level = (ServerConfingurationConfiguration.MAX_RADIANCE.get());
		} else {
			max_set_level = DoubleArgumentType.getDouble(arguments, "count");
		}
		{
			StellarcraftModVariables.PlayerVariables _vars = target.getData(StellarcraftModVariables.PLAYER_VARIABLES);
			_vars.Player_Level = max_set_level;
			_vars.markSyncDirty();
		}
		// Compares references, so a different entity that is the same player would still count as
		// other.
		if (!(entity == target)) {
			// The caller's message names the target, and the target's message names the caller,
			// each with the capped level.
			SendLocalizedMessageProcedure.execute(entity, false, 0, 0, target.getDisplayName().getString(), new DecimalFormat("##").format(max_set_level), "",
					"procedures.gui.command.sexp.set_level.other1");
			SendLocalizedMessageProcedure.execute(target, false, 0, 0, entity.getDisplayName().getString(), new DecimalFormat("##").format(max_set_level), "",
					"procedures.gui.command.sexp.set_level.other2");
		} else {
			SendLocalizedMessageProcedure.execute(entity, false, 0, 0, new DecimalFormat("##").format(max_set_level), "", "", "procedures.gui.command.sexp.set_level.self");
		}
	}

	/**
	 * Prints the stack trace and returns null when the "player" argument can't be resolved.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			return null;
		}
	}
}
