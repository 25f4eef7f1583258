/*
 * After every player tick, execute checks that the feature is on and the player is in the
 * Overworld. It then rolls Math.random() against the configured per-tick chance. On success it
 * asks SpawnStarProcedure to drop a star at the player's x and z. Each player rolls separately, so
 * more players in the Overworld mean more stars.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Each player tick in the Overworld, a falling star drops over the player with the configured
 * chance.
 */
@EventBusSubscriber
public class FallingStarPlayerTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The chance is a probability per tick and per player: 0.0001 averages about one star
		// every 10000 ticks for each player.
		if ((boolean) ServerConfingurationConfiguration.FALLING_STAR_ENABLED.get() && entity.level().dimension() == Level.OVERWORLD
				&& Math.random() < (double) ServerConfingurationConfiguration.FALLING_STAR_CHANCE_PER_TICK.get()) {
			SpawnStarProcedure.execute(world, entity.getX(), entity.getZ());
		}
	}
}
