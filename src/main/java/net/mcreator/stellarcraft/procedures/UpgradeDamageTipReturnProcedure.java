/*
 * Builds the multi-line text for the damage upgrade: a translated title, three description lines
 * and then the level label followed by the entity's damage upgrade level.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class UpgradeDamageTipReturnProcedure {
	public static String execute(Entity entity) {
		// A null entity yields an empty string rather than an error.
		if (entity == null)
			return "";
		// "##" rounds to a whole number with no decimals, so 3.0 prints "3". The label and the
		// number are joined with no separator.
		return Component.translatable("procedures.gui.upgrade_player.damage.name").getString() + "\n\n" + Component.translatable("procedures.gui.upgrade_player.damage.desc1").getString() + "\n"
				+ Component.translatable("procedures.gui.upgrade_player.damage.desc2").getString() + "\n" + Component.translatable("procedures.gui.upgrade_player.damage.desc3").getString() + "\n\n"
				+ Component.translatable("procedures.gui.level_upgrades").getString()
				+ new DecimalFormat("##").format((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Upgrade_Player_Damage_Level);
	}
}
