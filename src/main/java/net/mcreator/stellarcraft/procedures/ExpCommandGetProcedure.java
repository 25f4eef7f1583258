/*
 * Handles the get form of the experience command. It looks up the target from the "player"
 * argument and sends the caller three localized lines: the target's name, its level, and its
 * experience over its maximum. Nothing is sent when the target isn't a player.
 */
package net.mcreator.stellarcraft.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ExpCommandGetProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The player argument is resolved once, so a random selector names one player throughout.
		Entity target = commandParameterEntity(arguments, "player");
		// A target that is null after a failed lookup, or is not a player, sends nothing.
		if ((target instanceof Player)) {
			SendLocalizedMessageProcedure.execute(entity, false, 0, 0, target.getDisplayName().getString(), "", "", "procedures.gui.command.sexp.get1");
			// The "##" pattern prints whole numbers with half-even rounding, so 12.5 prints "12"
			// and 13.5 prints "14".
			SendLocalizedMessageProcedure.execute(entity, false, 0, 0, new DecimalFormat("##").format((target.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Level)), "", "",
					"procedures.gui.command.sexp.get2");
			SendLocalizedMessageProcedure.execute(entity, false, 0, 0,
					new DecimalFormat("##").format((target.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience)),
					new DecimalFormat("##").format((target.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience_Max)), "", "procedures.gui.command.sexp.get3");
		}
	}

	/**
	 * When the argument can't be resolved, it prints the stack trace and returns null instead of
	 * failing the command.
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
