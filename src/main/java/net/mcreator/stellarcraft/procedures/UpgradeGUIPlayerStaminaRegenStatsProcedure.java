/*
 * Builds the upgrade panel's stamina regeneration line from the server config base plus 0.02 per
 * upgrade level, shown with up to two decimals. Below level 20 it shows the current rate and the
 * next level's rate; at 20 or above it shows only the current rate.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class UpgradeGUIPlayerStaminaRegenStatsProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String text_return = "";
		// Level 20 is also the limit at which the stamina regeneration tooltip adds "(MAX)". With
		// a base of 0.5, level 3 reads "0.56 >> 0.58" and level 20 reads "0.9".
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Regeneration_Level < 20) {
			text_return = Component.translatable("procedures.gui.upgrade_panel.stamina_regeneration").getString()
					+ new DecimalFormat("##.##")
							.format(ServerConfingurationConfiguration.PLAYER_BASE_STAMINA_REGENERATION.get()
									+ 0.02 * entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Regeneration_Level)
					+ " >> " + new DecimalFormat("##.##")
							.format(ServerConfingurationConfiguration.PLAYER_BASE_STAMINA_REGENERATION.get()
									+ 0.02 * (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Regeneration_Level
											+ 1));
		} else {
			text_return = Component.translatable("procedures.gui.upgrade_panel.stamina_regeneration").getString()
					+ new DecimalFormat("##.##")
							.format(ServerConfingurationConfiguration.PLAYER_BASE_STAMINA_REGENERATION.get() + 0.02
									* entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Regeneration_Level);
		}
		return text_return;
	}
}
