/*
 * Builds the meditation upgrade tooltip: the translated name, one description line, then the
 * stored level and either the next cost or "MAX". A null entity yields "".
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class SocialUpgradeMeditationTipReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String cost = "";
		// Below level 5 the cost is 260 × 2^level, for example 260 at level 0 and 4160 at level 4.
		// The "##.##" pattern keeps every integer digit.
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Meditation_Level) < 5) {
			cost = Component.translatable("procedures.gui.cost_xp").getString() + " - "
					+ new DecimalFormat("##.##").format(260 * Math.pow(2, (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Meditation_Level)));
		} else {
			cost = "MAX";
		}
		// Blank lines separate the sections, and "##" prints the level without decimals.
		return Component.translatable("procedures.gui.stellarbook.meditation.name").getString() + "\n\n"
				+ Component.translatable("procedures.gui.stellarbook.meditation.desc").getString() + "\n\n"
				+ Component.translatable("procedures.gui.level_upgrades").getString()
				+ new DecimalFormat("##").format((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Meditation_Level)) + " | " + cost;
	}
}
