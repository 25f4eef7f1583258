/*
 * Builds the momentum upgrade tooltip from the same Momentum level that scales sprint speed in the
 * player tick handler. A null entity yields "".
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class SocialUpgradeMomentumTipReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String cost = "";
		// Below level 5 the cost is 270 × 2^level, for example 270 at level 0 and 4320 at level 4.
		// Level 5 or above shows "MAX".
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Momentum_Level) < 5) {
			cost = Component.translatable("procedures.gui.cost_xp").getString() + " - "
					+ new DecimalFormat("##.##").format(270 * Math.pow(2, (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Momentum_Level)));
		} else {
			cost = "MAX";
		}
		// The output is the name, the description, then the level printed with "##" and the cost
		// after " | ".
		return Component.translatable("procedures.gui.stellarbook.momentum.name").getString() + "\n\n"
				+ Component.translatable("procedures.gui.stellarbook.momentum.desc").getString() + "\n\n"
				+ Component.translatable("procedures.gui.level_upgrades").getString()
				+ new DecimalFormat("##").format((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Momentum_Level)) + " | " + cost;
	}
}
