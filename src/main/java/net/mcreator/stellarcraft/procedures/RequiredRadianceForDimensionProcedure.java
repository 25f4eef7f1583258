/*
 * Whenever a player starts to change dimension, the target is checked against the Nether and the
 * End, and the matching configured threshold is passed to execute. execute returns true when the
 * option is off or the player's Player_Level meets the threshold. A false result cancels the
 * travel and calls the matching message procedure. Other target dimensions, and non-player
 * entities, are never checked.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;

/**
 * With the requirement on, a player below the configured Radiance cannot travel to the Nether or
 * the End and is shown the requirement.
 */
@EventBusSubscriber
public class RequiredRadianceForDimensionProcedure {
	@SubscribeEvent
	public static void onEntityTravelToDimension(EntityTravelToDimensionEvent event) {
		if (event.getEntity() instanceof Player) {
			if (event.getDimension() == Level.NETHER && !execute(event.getEntity(), ServerConfingurationConfiguration.REQUIRED_RADIANCE_FOR_NETHER.get())) {
				event.setCanceled(true);
				GetDimensionLevelNetherProcedure.execute(event.getEntity());
			} else if (event.getDimension() == Level.END && !execute(event.getEntity(), ServerConfingurationConfiguration.REQUIRED_RADIANCE_FOR_END.get())) {
				event.setCanceled(true);
				GetDimensionLevelEndProcedure.execute(event.getEntity());
			}
		}
	}

	/**
	 * A null entity passes, so only an entity whose level is too low is blocked.
	 */
	public static boolean execute(Entity entity, double required_radiance) {
		if (entity == null)
			return true;
		// With a threshold of 10, Player_Level 10 passes and 9 is stopped.
		return !(boolean) ServerConfingurationConfiguration.REQUIRED_RADIANCE_FOR_DIMENSION_ENABLED.get() || entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Level >= required_radiance;
	}
}
