/*
 * Builds a "use | keep" line from the player's intelligence variables, each printed without
 * decimals; a null entity gives an empty string.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class PlayerInformationIntelligenceOtherReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double Use = 0;
		double Keep = 0;
		Use = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Intelligence_Level
				+ entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence
				- entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).StellarBook_Intelligence_Count_Upgrades;
		// Use is total intelligence (level + codex) minus StellarBook_Intelligence_Count_Upgrades,
		// so Keep works out to that count: level 5, codex 2, count 3 gives Use 4, Keep 3.
		Keep = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Intelligence_Level
				+ entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence) - Use;
		return (Component.translatable("procedures.gui.stellarbook.intelligence_use").getString() + new DecimalFormat("##").format(Use) + " | "
				+ Component.translatable("procedures.gui.stellarbook.intelligence_keep").getString() + new DecimalFormat("##").format(Keep));
	}
}
