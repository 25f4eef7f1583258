/*
 * On every player tick, switches the player's fatigue flag with a gap between its on and off
 * points. While the flag is set, the server keeps debuffs on the player. The flag turns on when
 * stamina falls to 0 or below and turns off only once stamina climbs back to half the maximum.
 * With a maximum of 100, a fatigued player stays fatigued until stamina reaches 50. The flag lives
 * in the synced player variables and is marked dirty on each change.
 */
package net.mcreator.stellarcraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class StaminaFatigueProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Runs the same check outside the event, passing no event object.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			if (!(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_Fatigue_bool) && (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_value <= 0)) {
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					_vars.Player_Stamina_Fatigue_bool = true;
					_vars.markSyncDirty();
				}
			} else if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_Fatigue_bool && (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_value >= entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_value_max / 2)) {
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					_vars.Player_Stamina_Fatigue_bool = false;
					_vars.markSyncDirty();
				}
			}
			// The debuffs last 30 to 40 ticks and are reapplied every tick. They hold while the
			// flag is set and run out within 40 ticks after it clears. The two false arguments
			// make them non-ambient and hide their particles.
			if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_Fatigue_bool) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 0, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 30, 4, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 30, 2, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, 30, 0, false, false));
			}
		}
	}
}
