/*
 * Rolls once per level tick, during the day, whether a starfall will come the next night, using a
 * per-tick chance from the server configuration. A success sets the InNextNight flag and a random
 * level in the world's saved variables, and the starfall tick handler consumes the flag once night
 * begins. The subscribed handler runs on the post phase of each level tick, and the public
 * overload runs the same roll without an event.
 */
package net.mcreator.stellarcraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber
public class StarfallActivationInWorldTickProcedure {
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		execute(event, event.getLevel());
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		double chance = 0;
		double active_chance = 0;
		// Nothing happens while the starfall toggle in the server configuration is off.
		if ((boolean) ServerConfingurationConfiguration.STARFALL_ENABLED.get()) {
			// The configured chance is clamped to the range 0 to 1; for example, 1.5 becomes 1, so
			// every daytime tick succeeds, and -0.2 becomes 0, so none do.
			if ((double) ServerConfingurationConfiguration.STARFALL_CHANCE_PER_TICK.get() > 1) {
				chance = 1;
			} else if ((double) ServerConfingurationConfiguration.STARFALL_CHANCE_PER_TICK.get() < 0) {
				chance = 0;
			} else {
				chance = (double) ServerConfingurationConfiguration.STARFALL_CHANCE_PER_TICK.get();
			}
			// The roll happens only while the time of day is between 0 and 13000. Each success sets
			// InNextNight again and rolls the level again, so the last success before night
			// decides the level.
			if (world.dayTime() % 24000L >= 0 && world.dayTime() % 24000L <= 13000 && Math.random() < chance) {
				StellarcraftModVariables.MapVariables.get(world).EventStarfall_InNextNight = true;
				StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
				// The level weights match the activation command: 10% level 4, 15% level 3, 25%
				// level 2, 50% level 1.
				active_chance = Math.random();
				if (active_chance < 0.1) {
					StellarcraftModVariables.MapVariables.get(world).EventStarfall_Level = 4;
					StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
				} else if (active_chance < 0.25) {
					StellarcraftModVariables.MapVariables.get(world).EventStarfall_Level = 3;
					StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
				} else if (active_chance < 0.5) {
					StellarcraftModVariables.MapVariables.get(world).EventStarfall_Level = 2;
					StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
				} else {
					StellarcraftModVariables.MapVariables.get(world).EventStarfall_Level = 1;
					StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
				}
			}
		}
	}
}
