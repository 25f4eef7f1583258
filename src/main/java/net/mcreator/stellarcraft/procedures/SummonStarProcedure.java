/*
 * Handles a command: it spawns a star at the X and Z of the "pos" argument through
 * SpawnStarProcedure, and the Y is not passed on. When "visible_message" is true, it sends every
 * player a localized message that carries the source entity's display name.
 */
package net.mcreator.stellarcraft.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SummonStarProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The position is parsed twice, and each call falls back to the origin on its own if
		// parsing fails.
		SpawnStarProcedure.execute(world, commandParameterBlockPos(arguments, "pos").getX(), commandParameterBlockPos(arguments, "pos").getZ());
		if (BoolArgumentType.getBool(arguments, "visible_message") == true) {
			// Iterates over a copy, so changes to the player list during sending cannot disturb
			// the loop.
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				SendLocalizedMessageProcedure.execute(entityiterator, false, 4, 1, entity.getDisplayName().getString(), "", "", "procedures.command.summon_star.message");
			}
		}
	}

	/**
	 * Returns the loaded block position. On a CommandSyntaxException, such as an unloaded
	 * position, it prints the trace and returns 0,0,0, so the star spawns at the origin instead of
	 * the command failing.
	 */
	private static BlockPos commandParameterBlockPos(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			return BlockPosArgument.getLoadedBlockPos(arguments, parameter);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
		return new BlockPos(0, 0, 0);
	}
}
