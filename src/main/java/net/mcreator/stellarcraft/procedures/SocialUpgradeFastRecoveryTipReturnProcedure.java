/*
 * Builds the fast recovery upgrade tooltip: the translated name, two description lines, then the
 * stored level and either the next cost or "MAX". A null entity yields "".
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class SocialUpgradeFastRecoveryTipReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String cost = "";
		// Below level 5 the cost is 280 × 2^level, for example 280 at level 0 and 4480 at level 4.
		// Level 5 or above shows "MAX".
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_FastRecovery_Level) < 5) {
			cost = Component.translatable("procedures.gui.cost_xp").getString() + " - "
					+ new DecimalFormat("##.##")
							.format(280 * Math.pow(2, (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_FastRecovery_Level)));
		} else {
			cost = "MAX";
		}
		// The "##" pattern prints the level without decimals, and the cost follows after " | ".
		return Component.translatable("procedures.gui.stellarbook.fast_recovery.name").getString() + "\n\n"
				+ Component.translatable("procedures.gui.stellarbook.fast_recovery.desc1").getString() + "\n"
				+ Component.translatable("procedures.gui.stellarbook.fast_recovery.desc2").getString() + "\n\n"
				+ Component.translatable("procedures.gui.level_upgrades").getString()
				+ new DecimalFormat("##").format((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_FastRecovery_Level)) + " | " + cost;
	}
}
