/*
 * Builds the intelligence upgrade tooltip: a translated title, three description lines and a level
 * line, separated by blank lines. The level line shows the combined intelligence, own level plus
 * codex bonus, marks it "(MAX)" once that sum reaches 60, and appends the codex bonus alone in
 * brackets.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class UpgradeIntelligenceTipReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String str = "";
		// Uses the same combined value and limit of 60 as the upgrade action. After the level
		// label, level 30 with codex 10 gives "40 [codex: 10]"; level 50 with codex 10 gives "60
		// (MAX) [codex: 10]".
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Intelligence_Level
				+ entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence < 60) {
			str = Component.translatable("procedures.gui.level_upgrades").getString()
					+ new DecimalFormat("##")
							.format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Intelligence_Level
									+ entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence)
					+ " [codex: " + new DecimalFormat("##")
							.format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence) + "]";
		} else {
			str = Component.translatable("procedures.gui.level_upgrades").getString()
					+ new DecimalFormat("##")
							.format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Intelligence_Level
									+ entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence)
					+ " (MAX) [codex: " + new DecimalFormat("##")
							.format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence) + "]";
		}
		return Component.translatable("procedures.gui.upgrade_player.intelligence.name").getString() + "\n"
				+ "\n" + Component.translatable("procedures.gui.upgrade_player.intelligence.desc1").getString() + "\n"
				+ Component.translatable("procedures.gui.upgrade_player.intelligence.desc2").getString() + "\n"
				+ Component.translatable("procedures.gui.upgrade_player.intelligence.desc3").getString() + "\n" + "\n" + str;
	}
}
