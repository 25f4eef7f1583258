/*
 * Builds the health upgrade tooltip: a translated title, a blank line, three translated
 * description lines, another blank line, then the translated level label and the player's health
 * upgrade level with no decimals. Unlike the intelligence and stamina regeneration tooltips, no
 * cap or "(MAX)" marker is added.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class UpgradeHealthTipReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return Component.translatable("procedures.gui.upgrade_player.health.name").getString() + "\n"
				+ "\n" + Component.translatable("procedures.gui.upgrade_player.health.desc1").getString() + "\n"
				+ Component.translatable("procedures.gui.upgrade_player.health.desc2").getString() + "\n"
				+ Component.translatable("procedures.gui.upgrade_player.health.desc3").getString() + "\n"
				+ "\n" + Component.translatable("procedures.gui.level_upgrades").getString()
				+ new DecimalFormat("##").format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Health_Level);
	}
}
