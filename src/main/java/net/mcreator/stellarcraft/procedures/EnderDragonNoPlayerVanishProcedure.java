/*
 * Resets an Ender Dragon fight in the End when no non-spectator player is left in a fixed box
 * around the origin, while the better boss fight option is on. Every entity's pre-tick passes
 * through execute, but only a dragon in the End goes further. When the box is empty, the dragon's
 * persistent flag BossSystem_Reset lets the reset run once, and a returning player clears the
 * flag. The reset messages players with a positive PlayerDamaged entry or
 * BossSystem_PlayerDeathForBoss set, runs the post-death handling for the latter, then hands the
 * dragon to EnderDragonSummonFirstTimeProcedure to reset its health.
 */
package net.mcreator.stellarcraft.procedures;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class EnderDragonNoPlayerVanishProcedure {
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; the event is passed on as null.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double players_nearby = 0;
		if ((entity instanceof EnderDragon && entity.level().dimension() == Level.END && (ServerConfingurationConfiguration.BETTER_BOSS_FIGHT_ENABLED.get()))) {
			// Count non-spectator players in a fixed area around the End's origin
			{
				// A null first argument excludes no entity. The box runs from -256 to 256 on x and
				// z and from -1000 to 1000 on y, whatever the dragon's own position.
				List<Entity> _entfound = world.getEntities(null, new AABB(-256, -1000, -256, 256, 1000, 256));
				for (Entity entityiterator : _entfound) {
					// Spectators are not counted, so a fight watched only by spectators still
					// resets.
					if ((entityiterator instanceof Player && !(entityiterator instanceof Player _plr0 && _plr0.gameMode() == GameType.SPECTATOR))) {
						players_nearby = players_nearby + 1;
					}
				}
			}
			if (players_nearby == 0) {
				// The reset below runs once each time the box empties; the flag clears when a player
				// is back.
				if (entity.getPersistentData().getBooleanOr("BossSystem_Reset", false))
					return;
				entity.getPersistentData().putBoolean("BossSystem_Reset", true);
				// Goes over every player in the level, not only those inside the box.
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if ((entity.getPersistentData().getDoubleOr((entityiterator.getStringUUID() + "_" + "PlayerDamaged"), 0)) > 0
							|| entityiterator.getData(StellarcraftModVariables.PLAYER_VARIABLES).BossSystem_PlayerDeathForBoss) {
						SendLocalizedMessageProcedure.execute(entityiterator, true, 1, 1, "", "", "", "procedures.boss_systems.all_player_death");
						SendLocalizedMessageProcedure.execute(entityiterator, false, 6, 1, "", "", "", "procedures.boss_systems.dragon_plr_death");
					}
					if (entityiterator.getData(StellarcraftModVariables.PLAYER_VARIABLES).BossSystem_PlayerDeathForBoss) {
						// Only players with the death flag have their damage entry cleared here;
						// players who only dealt damage keep their entry.
						entity.getPersistentData().putDouble((entityiterator.getStringUUID() + "_" + "PlayerDamaged"), 0);
						PlayerDeathAfterBossFightProcedure.execute(entityiterator);
					}
				}
				// Restores the dragon to first-summon health.
				EnderDragonSummonFirstTimeProcedure.execute(world, entity);
			} else {
				// Any counted player re-arms the reset for the next time the box empties.
				entity.getPersistentData().putBoolean("BossSystem_Reset", false);
			}
		}
	}
}
