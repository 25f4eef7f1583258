/*
 * Builds the upgrade panel's label for unspent upgrade points: the translated prefix followed by
 * the player's available count, formatted with no decimals. A null entity yields an empty string.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class UpgradeGUIAvailableUpgradesCountProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return Component.translatable("procedures.gui.upgrade_panel.available_upgrades_count").getString() + new DecimalFormat("##")
				.format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Upgrade_Available_Count);
	}
}
