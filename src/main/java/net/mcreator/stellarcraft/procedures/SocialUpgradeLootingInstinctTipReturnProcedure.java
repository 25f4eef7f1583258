/*
 * Builds the looting instinct upgrade tooltip: the translated name, two description lines, then
 * the stored level and either the next cost or "MAX". A null entity yields "".
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class SocialUpgradeLootingInstinctTipReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String cost = "";
		// Below level 5 the cost is 400 × 2^level, for example 400 at level 0 and 6400 at level 4.
		// Level 5 or above shows "MAX" instead.
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_LootingInstinct_Level) < 5) {
			cost = Component.translatable("procedures.gui.cost_xp").getString() + " - "
					+ new DecimalFormat("##.##")
							.format(400 * Math.pow(2, (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_LootingInstinct_Level)));
		} else {
			cost = "MAX";
		}
		// The "##" pattern prints the level without decimals, and the cost follows after " | ".
		return Component.translatable("procedures.gui.stellarbook.looting_instinct.name").getString() + "\n\n"
				+ Component.translatable("procedures.gui.stellarbook.looting_instinct.desc").getString() + "\n"
				+ Component.translatable("procedures.gui.stellarbook.looting_instinct.desc2").getString() + "\n\n"
				+ Component.translatable("procedures.gui.level_upgrades").getString()
				+ new DecimalFormat("##").format((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_LootingInstinct_Level)) + " | " + cost;
	}
}
