/*
 * Builds the level label plus Player_Level with no decimals, rounded half-even by DecimalFormat; a
 * null entity gives an empty string.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class PlayerInformationLevelReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (Component.translatable("procedures.gui.stellarbook.level_count").getString()
				+ new DecimalFormat("##").format((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Level)));
	}
}
