/*
 * On login, resets a player whose BossSystem_PlayerDeathForBoss flag is set: the flag is cleared,
 * all effects are removed and the game mode becomes Survival. A player outside the Overworld is
 * moved there at the same coordinates, then teleported to their respawn point, or to the level's
 * spawn when that point lies in another dimension. Finally Darkness and Slowness are applied for
 * 100 ticks. Nothing happens while the flag is unset, so each time it is set this runs once.
 */
package net.mcreator.stellarcraft.procedures;

import java.util.Set;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class PlayerDeathAfterBossFightProcedure {
	/**
	 * Runs when a player joins the server, with the logged-in player as the entity.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		boolean player_in_boss_fight_zone = false;
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).BossSystem_PlayerDeathForBoss) {
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				_vars.BossSystem_PlayerDeathForBoss = false;
				_vars.markSyncDirty();
			}
			// Runs before the effects added at the end, so those two are kept.
			if (entity instanceof LivingEntity _entity)
				_entity.removeAllEffects();
			if ((entity) instanceof ServerPlayer _player)
				_player.setGameMode(GameType.SURVIVAL);
			if ((entity.level().dimension()) != (Level.OVERWORLD)) {
				if ((entity) instanceof ServerPlayer _player && _player.level() instanceof ServerLevel _server) {
					ResourceKey<Level> destinationType = Level.OVERWORLD;
					if (_player.level().dimension() == destinationType)
						return;
					// If the Overworld is not available, the player stays put and the spawn
					// teleport below uses the current level instead.
					ServerLevel nextLevel = _server.getServer().getLevel(destinationType);
					if (nextLevel != null) {
						// Value 0 tells the client to respawn without showing the credits screen.
						_player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
						// Keeps the current position and rotation; the empty set makes all
						// coordinates absolute.
						_player.teleportTo(nextLevel, _player.getX(), _player.getY(), _player.getZ(), Set.of(), _player.getYRot(), _player.getXRot(), true);
						// Abilities and active effects are resent because the client rebuilds the
						// player on a dimension change.
						_player.connection.send(new ClientboundPlayerAbilitiesPacket(_player.getAbilities()));
						for (MobEffectInstance _effectinstance : _player.getActiveEffects())
							_player.connection.send(new ClientboundUpdateMobEffectPacket(_player.getId(), _effectinstance, false));
						_player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
					}
				}
			}
			{
				Entity _ent = entity;
				// Uses the respawn position when its dimension matches the current level, else the
				// level's spawn position; a non-ServerPlayer gets 0. After the transfer above the
				// level is usually the Overworld, so a respawn point elsewhere is ignored. Block
				// coordinates are used as-is: respawn at (100, 64, -20) lands exactly on 100.0,
				// 64.0, -20.0, a block corner.
				_ent.teleportTo(
						((entity) instanceof ServerPlayer _serverPlayer ? (_serverPlayer.getRespawnConfig() != null
								&& _serverPlayer.getRespawnConfig().dimension().equals(_serverPlayer.level().dimension()))
										? (double) _serverPlayer.getRespawnConfig().pos().getX()
										: _serverPlayer.level().getLevelData().getSpawnPos().getX()
								: 0),
						((entity) instanceof ServerPlayer _serverPlayer ? (_serverPlayer.getRespawnConfig() != null
								&& _serverPlayer.getRespawnConfig().dimension().equals(_serverPlayer.level().dimension()))
										? (double) _serverPlayer.getRespawnConfig().pos().getY()
										: _serverPlayer.level().getLevelData().getSpawnPos().getY()
								: 0),
						((entity) instanceof ServerPlayer _serverPlayer ? (_serverPlayer.getRespawnConfig() != null
								&& _serverPlayer.getRespawnConfig().dimension().equals(_serverPlayer.level().dimension()))
										? (double) _serverPlayer.getRespawnConfig().pos().getZ()
										: _serverPlayer.level().getLevelData().getSpawnPos().getZ()
								: 0));
				// Sends the same position to the client with the current rotation, keeping both
				// sides in step.
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(
							((entity) instanceof ServerPlayer _player5 ? (_player5.getRespawnConfig() != null
								&& _player5.getRespawnConfig().dimension().equals(_player5.level().dimension()))
										? (double) _player5.getRespawnConfig().pos().getX()
										: _player5.level().getLevelData().getSpawnPos().getX()
								: 0),
							((entity) instanceof ServerPlayer _player6 ? (_player6.getRespawnConfig() != null
								&& _player6.getRespawnConfig().dimension().equals(_player6.level().dimension()))
										? (double) _player6.getRespawnConfig().pos().getY()
										: _player6.level().getLevelData().getSpawnPos().getY()
								: 0),
							((entity) instanceof ServerPlayer _player7 ? (_player7.getRespawnConfig() != null
								&& _player7.getRespawnConfig().dimension().equals(_player7.level().dimension()))
										? (double) _player7.getRespawnConfig().pos().getZ()
										: _player7.level().getLevelData().getSpawnPos().getZ()
								: 0),
							_ent.getYRot(), _ent.getXRot());
			}
			// Effects are added only on the server; Darkness lasts 100 ticks, five seconds, at
			// amplifier 0.
			if (entity instanceof LivingEntity _livEnt4 && !_livEnt4.level().isClientSide())
				_livEnt4.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 100, 0));
			// Amplifier 2 is Slowness III.
			if (entity instanceof LivingEntity _livEnt4 && !_livEnt4.level().isClientSide())
				_livEnt4.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 2));
		}
	}
}
