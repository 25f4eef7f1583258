/*
 * Builds the Preservation upgrade's tooltip text: translated name, description, level label, then
 * the current level and the XP cost of the next level, with sections separated by blank lines; a
 * null entity yields an empty string.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class SocialUpgradePreservationTipReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String cost = "";
		// Cost doubles per level from 250: levels 0 to 4 cost 250, 500, 1000, 2000 and 4000, and
		// level 5 or above shows MAX.
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Preservation_Level < 5) {
			cost = Component.translatable("procedures.gui.cost_xp").getString() + " - "
					+ new DecimalFormat("##.##").format(250 * Math.pow(2, (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Preservation_Level));
		} else {
			cost = "MAX";
		}
		// The "##" pattern prints the level with no decimals, so a stored 3.0 shows as 3.
		return Component.translatable("procedures.gui.stellarbook.preservation.name").getString() + "\n\n" + Component.translatable("procedures.gui.stellarbook.preservation.desc").getString()
				+ "\n\n" + Component.translatable("procedures.gui.level_upgrades").getString()
				+ new DecimalFormat("##").format((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Preservation_Level) + " | " + cost;
	}
}
