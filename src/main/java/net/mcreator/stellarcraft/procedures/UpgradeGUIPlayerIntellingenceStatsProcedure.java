/*
 * Builds the upgrade panel's intelligence line, where the shown value is the sum of the player's
 * own intelligence level and the codex intelligence bonus. Below a combined 60 it shows the
 * current sum and the next one; at 60 or more it shows the sum alone.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class UpgradeGUIPlayerIntellingenceStatsProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String text_return = "";
		// The limit of 60 on this same sum is also the check in UpgradeIntelligenceStatProcedure,
		// so the next-level preview goes away once no further upgrade is accepted. Level 40 plus
		// codex 15 gives "55 >> 56"; level 45 plus codex 15 gives just "60".
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Intelligence_Level
				+ entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence < 60) {
			text_return = Component.translatable("procedures.gui.upgrade_panel.intelligence").getString()
					+ new DecimalFormat("##")
							.format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Intelligence_Level
									+ entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence)
					+ " >> " + new DecimalFormat("##")
							.format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Intelligence_Level
									+ entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence + 1);
		} else {
			text_return = Component.translatable("procedures.gui.upgrade_panel.intelligence").getString() + new DecimalFormat("##")
					.format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Intelligence_Level
							+ entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence);
		}
		return text_return;
	}
}
