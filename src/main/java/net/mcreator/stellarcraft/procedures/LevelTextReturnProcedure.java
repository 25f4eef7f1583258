/*
 * Builds the level label: the translated procedures.gui.level_text followed by Player_Level as a
 * whole number, so level 7 ends in "7"; a null entity gives "".
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class LevelTextReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return Component.translatable("procedures.gui.level_text").getString() + new DecimalFormat("##").format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Level);
	}
}
