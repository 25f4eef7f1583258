/*
 * Assembles the Reinforced Skin upgrade's tooltip from its translated name, description and level
 * label, followed by the current level and the next level's XP cost; a null entity returns an
 * empty string.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class SocialUpgradeReinforcedSkinTipReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String cost = "";
		// Cost is 630 × 2^level, giving 630, 1260, 2520, 5040 and 10080 for levels 0 to 4, and MAX
		// from level 5.
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_ReinforcedSkin_Level < 5) {
			// The "##.##" pattern drops a zero fraction, so whole costs print as plain integers
			// such as 1260.
			cost = Component.translatable("procedures.gui.cost_xp").getString() + " - "
					+ new DecimalFormat("##.##").format(630 * Math.pow(2, (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_ReinforcedSkin_Level));
		} else {
			cost = "MAX";
		}
		return Component.translatable("procedures.gui.stellarbook.reinforced_skin.name").getString() + "\n\n"
				+ Component.translatable("procedures.gui.stellarbook.reinforced_skin.desc").getString() + "\n\n" + Component.translatable("procedures.gui.level_upgrades").getString()
				+ new DecimalFormat("##").format((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_ReinforcedSkin_Level) + " | " + cost;
	}
}
