/*
 * Builds the intelligence label plus the sum of Upgrade_Player_Intelligence_Level and
 * Upgrade_KnowledgeCodex_Intelligence, printed without decimals: 5 and 2 show 7; null gives an
 * empty string.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class PlayerInformationIntelligenceReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (Component.translatable("procedures.gui.stellarbook.intelligence").getString() + new DecimalFormat("##")
				.format((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Intelligence_Level + entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence)));
	}
}
