/*
 * Handles a command's boolean "activation" argument to arm or cancel the starfall event kept in
 * the world's saved variables. Turning it on marks the event for the next night with a random
 * level. Turning it off clears both the pending and the running event and resets the level to 1.
 * In both cases the shared tick countdown used by the starfall tick handler restarts at 200 to 600
 * ticks, both ends inclusive.
 */
package net.mcreator.stellarcraft.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

public class StarfallActivationCommandprocProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		double chance = 0;
		if (BoolArgumentType.getBool(arguments, "activation")) {
			// The countdown is a static field on the variables class, not part of the per-world
			// saved data.
			StellarcraftModVariables.EventStarfall_TicksUntilNextStarBatch = Mth.nextInt(RandomSource.create(), 200, 600);
			// A single roll sets the level: below 0.1 gives 4 (10%), below 0.25 gives 3 (15%),
			// below 0.5 gives 2 (25%), otherwise 1 (50%); for example, 0.3 gives level 2.
			chance = Math.random();
			if (chance < 0.1) {
				StellarcraftModVariables.MapVariables.get(world).EventStarfall_Level = 4;
				StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
			} else if (chance < 0.25) {
				StellarcraftModVariables.MapVariables.get(world).EventStarfall_Level = 3;
				StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
			} else if (chance < 0.5) {
				StellarcraftModVariables.MapVariables.get(world).EventStarfall_Level = 2;
				StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
			} else {
				StellarcraftModVariables.MapVariables.get(world).EventStarfall_Level = 1;
				StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
			}
			StellarcraftModVariables.MapVariables.get(world).EventStarfall_InNextNight = true;
			StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
		} else {
			StellarcraftModVariables.EventStarfall_TicksUntilNextStarBatch = Mth.nextInt(RandomSource.create(), 200, 600);
			StellarcraftModVariables.MapVariables.get(world).EventStarfall_Level = 1;
			StellarcraftModVariables.MapVariables.get(world).EventStarfall_InNextNight = false;
			// Clearing Active stops a starfall that is already running, not just the pending one.
			StellarcraftModVariables.MapVariables.get(world).EventStarfall_Active = false;
			StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
		}
	}
}
