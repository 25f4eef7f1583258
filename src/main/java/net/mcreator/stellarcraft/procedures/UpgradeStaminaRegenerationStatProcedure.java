/*
 * Spends one unspent upgrade point on stamina regeneration, as long as
 * Upgrade_Player_Stamina_Regeneration_Level is below 20. It moves the point from
 * Player_Upgrade_Available_Count to Player_Use_Upgrade_Count, raises the level by one and plays
 * the stat sound. Otherwise it sends upgrade_max or not_enough and changes nothing.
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

public class UpgradeStaminaRegenerationStatProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// One unspent point buys one stamina regeneration level, up to the cap of 20. The point is
		// checked first, so a player at the cap with no points gets the not_enough message.
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Upgrade_Available_Count >= 1) {
			// Level 19 may still rise to 20. At 20 the point is kept and upgrade_max is sent
			// instead.
			if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Regeneration_Level < 20) {
				{
					// A point is spent: the use count goes up and the available count goes down.
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					// With 2 points available, 6 used and regeneration level 19, this gives 1
					// available, 7 used and level 20, the last level this procedure grants.
					_vars.Player_Use_Upgrade_Count = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Use_Upgrade_Count + 1;
					_vars.Player_Upgrade_Available_Count = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Upgrade_Available_Count - 1;
					_vars.Upgrade_Player_Stamina_Regeneration_Level = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Regeneration_Level + 1;
					_vars.markSyncDirty();
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// The server sends the sound to everyone nearby, and the client plays it
						// only for this client.
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:upgrade_player_stat_sound")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:upgrade_player_stat_sound")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
			} else {
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.upgrade_panel.upgrade_max");
			}
		} else {
			SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.upgrade_panel.not_enough");
		}
	}
}
