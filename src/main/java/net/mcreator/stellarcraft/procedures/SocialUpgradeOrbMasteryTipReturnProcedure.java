/*
 * Builds the orb mastery upgrade tooltip: the translated name, three description lines, then the
 * stored level and either the next cost or "MAX". A null entity yields "".
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class SocialUpgradeOrbMasteryTipReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String cost = "";
		// Below level 5 the cost is 380 × 2^level, for example 380 at level 0 and 6080 at level 4.
		// The "##.##" pattern keeps every integer digit, and level 5 or above shows "MAX".
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_OrbMastery_Level) < 5) {
			cost = Component.translatable("procedures.gui.cost_xp").getString() + " - "
					+ new DecimalFormat("##.##").format(380 * Math.pow(2, (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_OrbMastery_Level)));
		} else {
			cost = "MAX";
		}
		// Each description line ends with a single newline, and the last one is followed by a
		// blank line before the level line.
		return Component.translatable("procedures.gui.stellarbook.orb_mastery.name").getString() + "\n\n"
				+ Component.translatable("procedures.gui.stellarbook.orb_mastery.desc1").getString() + "\n"
				+ Component.translatable("procedures.gui.stellarbook.orb_mastery.desc2").getString() + "\n"
				+ Component.translatable("procedures.gui.stellarbook.orb_mastery.desc3").getString() + "\n\n" + Component.translatable("procedures.gui.level_upgrades").getString()
				+ new DecimalFormat("##").format((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_OrbMastery_Level)) + " | " + cost;
	}
}
