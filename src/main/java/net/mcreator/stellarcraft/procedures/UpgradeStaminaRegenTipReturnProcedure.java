/*
 * Builds the stamina regeneration upgrade tooltip from a translated title, three description lines
 * and a level line, separated by blank lines. The level line shows the regeneration upgrade level
 * with no decimals and adds "(MAX)" at 20 or above, the same limit the panel line uses to stop
 * previewing the next level.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class UpgradeStaminaRegenTipReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String str = "";
		// Level 19 shows as "19"; level 20 shows as "20 (MAX)".
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Regeneration_Level < 20) {
			str = Component.translatable("procedures.gui.level_upgrades").getString()
					+ new DecimalFormat("##")
							.format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Regeneration_Level);
		} else {
			str = Component.translatable("procedures.gui.level_upgrades").getString()
					+ new DecimalFormat("##")
							.format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Regeneration_Level)
					+ " (MAX)";
		}
		return Component.translatable("procedures.gui.upgrade_player.stamina_regeneration.name").getString() + "\n"
				+ "\n" + Component.translatable("procedures.gui.upgrade_player.stamina_regeneration.desc1").getString() + "\n"
				+ Component.translatable("procedures.gui.upgrade_player.stamina_regeneration.desc2").getString() + "\n"
				+ Component.translatable("procedures.gui.upgrade_player.stamina_regeneration.desc3").getString() + "\n" + "\n" + str;
	}
}
