/*
 * Returns the Second Chance upgrade's tooltip: name, two description lines, level label, current
 * level and next XP cost; a null entity returns an empty string.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class SocialUpgradeSecondChanceTipReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String cost = "";
		// Cost is 420 × 2^level, so levels 0 to 4 cost 420, 840, 1680, 3360 and 6720; at 5 or
		// above the text is MAX.
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_SecondChance_Level < 5) {
			cost = Component.translatable("procedures.gui.cost_xp").getString() + " - "
					+ new DecimalFormat("##.##").format(420 * Math.pow(2, (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_SecondChance_Level));
		} else {
			cost = "MAX";
		}
		// desc1 and desc2 sit on adjacent lines, while blank lines separate the name and the level
		// section.
		return Component.translatable("procedures.gui.stellarbook.second_chance.name").getString() + "\n\n"
				+ Component.translatable("procedures.gui.stellarbook.second_chance.desc1").getString() + "\n" + Component.translatable("procedures.gui.stellarbook.second_chance.desc2").getString()
				+ "\n\n" + Component.translatable("procedures.gui.level_upgrades").getString()
				+ new DecimalFormat("##").format((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_SecondChance_Level) + " | " + cost;
	}
}
