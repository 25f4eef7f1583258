/*
 * Handles setting a player's social experience by command. The "count" argument is stored directly
 * as Player_Expirience and marked for sync. The change is reported only to the caller when the
 * caller is the target, otherwise to both the caller and the target.
 */
package net.mcreator.stellarcraft.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

public class ExpCommandSetXPProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The player argument is resolved once, so a random selector names one player throughout.
		Entity target = commandParameterEntity(arguments, "player");
		{
			StellarcraftModVariables.PlayerVariables _vars = target.getData(StellarcraftModVariables.PLAYER_VARIABLES);
			// No bound is applied, so the value may be negative or exceed Player_Expirience_Max.
			_vars.Player_Expirience = DoubleArgumentType.getDouble(arguments, "count");
			_vars.markSyncDirty();
		}
		// Compares references, so the self message goes out only when the caller is the very
		// entity resolved as the target.
		if (!(entity == target)) {
			// The count is read again for each message and formatted with "##", so 7.5 shows as
			// "8".
			SendLocalizedMessageProcedure.execute(entity, false, 0, 0, target.getDisplayName().getString(), new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "count")), "",
					"procedures.gui.command.sexp.set_xp.other1");
			SendLocalizedMessageProcedure.execute(target, false, 0, 0, entity.getDisplayName().getString(), new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "count")), "",
					"procedures.gui.command.sexp.set_xp.other2");
		} else {
			SendLocalizedMessageProcedure.execute(entity, false, 0, 0, new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "count")), "", "", "procedures.gui.command.sexp.set_xp.self");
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
