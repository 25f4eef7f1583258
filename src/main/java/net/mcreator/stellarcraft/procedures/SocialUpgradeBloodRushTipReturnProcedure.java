/*
 * Builds the BloodRush tooltip text: the translated name, two description lines, then the current
 * level and the experience cost of the next level.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class SocialUpgradeBloodRushTipReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String txt_upgrade_cost = "";
		// Below level 5 the cost is 580 * 2^level, so level 0 costs 580 and level 4 costs 9280;
		// from level 5 on the text shows MAX.
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_BloodRush_Level < 5) {
			txt_upgrade_cost = Component.translatable("procedures.gui.cost_xp").getString() + " - "
					+ new DecimalFormat("##.##").format(580 * Math.pow(2, entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_BloodRush_Level)) + "";
		} else {
			txt_upgrade_cost = "MAX";
		}
		// Newline characters separate the parts, with blank lines after the name and the
		// descriptions; the ## pattern prints the level as a whole number.
		return Component.translatable("procedures.gui.stellarbook.blood_rush.name").getString() + "\n\n"
				+ Component.translatable("procedures.gui.stellarbook.blood_rush.desc1").getString() + "\n" + Component.translatable("procedures.gui.stellarbook.blood_rush.desc2").getString() + "\n\n"
				+ Component.translatable("procedures.gui.level_upgrades").getString()
				+ new DecimalFormat("##").format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_BloodRush_Level) + " | " + txt_upgrade_cost + "";
	}
}
