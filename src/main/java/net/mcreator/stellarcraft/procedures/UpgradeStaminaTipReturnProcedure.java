/*
 * Builds the stamina upgrade tooltip: a translated title, a blank line, three translated
 * description lines, another blank line, then the translated level label and the stamina upgrade
 * level with no decimals. No cap is checked, so no "(MAX)" marker is ever appended.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class UpgradeStaminaTipReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return Component.translatable("procedures.gui.upgrade_player.stamina.name").getString() + "\n"
				+ "\n" + Component.translatable("procedures.gui.upgrade_player.stamina.desc1").getString() + "\n"
				+ Component.translatable("procedures.gui.upgrade_player.stamina.desc2").getString() + "\n"
				+ Component.translatable("procedures.gui.upgrade_player.stamina.desc3").getString() + "\n"
				+ "\n" + Component.translatable("procedures.gui.level_upgrades").getString()
				+ new DecimalFormat("##").format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Level);
	}
}
