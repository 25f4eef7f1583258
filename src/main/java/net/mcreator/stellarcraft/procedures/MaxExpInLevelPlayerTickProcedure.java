/*
 * Recomputes Player_Expirience_Max from the server configuration on every player tick, giving
 * LevelProgressSystemProcedure its threshold. Level 0 uses FIRST_REQUIRED_SPARKS_FOR_RADIANCE
 * alone, and levels at or above MAX_RADIANCE get a threshold of 1. All other levels add level to
 * the power 1.5 times MULTIPLE_REQUIRED_SPARKS_FOR_RADIANCE to that base.
 */
package net.mcreator.stellarcraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class MaxExpInLevelPlayerTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double Base_Max_SXP = 0;
		Base_Max_SXP = (double) ServerConfingurationConfiguration.FIRST_REQUIRED_SPARKS_FOR_RADIANCE.get();
		// Level 0 takes this branch only while MAX_RADIANCE is above 0; otherwise the next check
		// applies instead.
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Level == 0 && entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Level < (double) ServerConfingurationConfiguration.MAX_RADIANCE.get()) {
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				_vars.Player_Expirience_Max = Base_Max_SXP;
				_vars.markSyncDirty();
			}
		} else if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Level >= (double) ServerConfingurationConfiguration.MAX_RADIANCE.get()) {
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				// At the cap LevelProgressSystemProcedure already refuses to level up, whatever
				// this threshold is.
				_vars.Player_Expirience_Max = 1;
				_vars.markSyncDirty();
			}
		} else {
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				// Example: base 100, multiplier 10 and level 4 give 4^1.5 = 8, so 100 + 8 * 10 =
				// 180.
				_vars.Player_Expirience_Max = Base_Max_SXP + Math.pow(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Level, 1.5) * (double) ServerConfingurationConfiguration.MULTIPLE_REQUIRED_SPARKS_FOR_RADIANCE.get();
				_vars.markSyncDirty();
			}
		}
	}
}
