/*
 * Spends one upgrade point on intelligence when the player has a point left and the combined
 * intelligence, own level plus codex bonus, is below 60. On success it moves the point from
 * available to used, raises the intelligence level and a separate intelligence upgrade counter,
 * marking each change for sync, then plays the upgrade sound. Otherwise it sends a localized
 * message, and the missing-points check is made before the cap check.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class UpgradeIntelligenceStatProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Upgrade_Available_Count >= 1) {
			// The codex bonus counts toward the cap: with a codex bonus of 20, purchases stop once
			// the player's own level reaches 40.
			if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Intelligence_Level
					+ entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence < 60) {
				{
					// The spent point is recorded by raising the use count and lowering the
					// available count.
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					_vars.Player_Use_Upgrade_Count = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Use_Upgrade_Count + 1;
					_vars.Player_Upgrade_Available_Count = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Upgrade_Available_Count - 1;
					_vars.markSyncDirty();
				}
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					_vars.Upgrade_Player_Intelligence_Level = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Intelligence_Level
							+ 1;
					_vars.markSyncDirty();
				}
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					_vars.StellarBook_Intelligence_Count_Upgrades = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)
							.StellarBook_Intelligence_Count_Upgrades + 1;
					_vars.markSyncDirty();
				}
				// The server path sends the sound to nearby players with no player excluded; the
				// client path plays it only locally. A world that is not a Level gets no sound,
				// but the upgrade above has already been applied.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:upgrade_player_stat_sound")),
								SoundSource.PLAYERS, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:upgrade_player_stat_sound")),
								SoundSource.PLAYERS, 1, 1, false);
					}
				}
			} else {
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.upgrade_panel.upgrade_max");
			}
		} else {
			// Reached whenever the available count is below 1, so a player at the cap with no
			// points sees this message rather than the max message.
			SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.upgrade_panel.not_enough");
		}
	}
}
