/*
 * After each player tick, checks whether Player_Expirience has reached Player_Expirience_Max while
 * Player_Level is still below the configured MAX_RADIANCE, and if so performs one level-up. A
 * level-up subtracts the threshold from experience and keeps the overflow. It raises the level and
 * adds the points that LevelUpgradeAvialablesReturnProcedure assigns to the new level beyond the
 * old one. It then plays a sound, spawns totem particles on the server, shows the star item's
 * activation animation on the client, and sends the level-up messages. Each run performs at most
 * one level-up, so a large overflow is used up over later ticks.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class LevelProgressSystemProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Passes the ticking player as the entity and uses its level and position for the sound
		// and particles.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Example: experience 130, threshold 100, level 4 and MAX_RADIANCE 50 meet both
		// conditions, so the player levels up.
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience >= entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience_Max && entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Level < (double) ServerConfingurationConfiguration.MAX_RADIANCE.get()) {
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				// The overflow carries over: 130 - 100 leaves 30 toward the next level.
				_vars.Player_Expirience = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience - entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience_Max;
				_vars.markSyncDirty();
			}
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				// The level is raised before the point calculation below, which reads it back. For
				// example, going from 4 to 5 gives 6 - 4 = 2 points; the extra point comes from
				// the bonus for every fifth level.
				_vars.Player_Level = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Level + 1;
				_vars.markSyncDirty();
			}
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				// Gives the points that the message below announces: the level's upgrades minus the
				// previous level's, the spent count cancelling out.
				_vars.Player_Upgrade_Available_Count = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Upgrade_Available_Count
						+ LevelUpgradeAvialablesReturnProcedure.execute(entity, _vars.Player_Level) - LevelUpgradeAvialablesReturnProcedure.execute(entity, _vars.Player_Level - 1);
				_vars.markSyncDirty();
			}
			// Same split as the other sounds: the server plays it for nearby players, and a client
			// plays it only for itself.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:new_player_level_sounds")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:new_player_level_sounds")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// Only a ServerLevel can send particles: 20 to 50 inclusive, half a block above the
			// feet, spread 0.5, 1, 0.5 with zero speed.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, x, (y + 0.5), z, Mth.nextInt(RandomSource.create(), 20, 50), 0.5, 1, 0.5, 0);
			// The Minecraft client class is reached only when the world is client-side.
			if (world.isClientSide())
				Minecraft.getInstance().gameRenderer.displayItemActivation(new ItemStack(StellarcraftModItems.STAR.get()));
			// The subtitle carries the new level as a whole number.
			SendLocalizedMessageProcedure.execute(entity, false, 4, 4, new DecimalFormat("##").format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Level), "", "",
					"procedures.systems.level_up.subtitle");
			SendLocalizedMessageProcedure.execute(entity, true, 5, 3, "", "", "", "procedures.systems.level_up.title");
			// Repeats the calculation used for the grant above, so the announced count matches the
			// points added.
			SendLocalizedMessageProcedure.execute(entity, false, 4, 0,
					new DecimalFormat("##")
							.format(LevelUpgradeAvialablesReturnProcedure.execute(entity, entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Level) - LevelUpgradeAvialablesReturnProcedure
									.execute(entity, entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Level - 1)),
					"", "", "procedures.systems.level_up.get_upgrades");
		}
	}
}
