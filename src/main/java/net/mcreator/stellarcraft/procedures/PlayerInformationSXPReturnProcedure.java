/*
 * Builds the Stellar Book's spark line: a translated label followed by the current and needed
 * values from the player's attached variables.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class PlayerInformationSXPReturnProcedure {
	/**
	 * The "##" pattern prints no fraction and rounds half to even, so 12.5 shows as 12 and 13.5 as
	 * 14.
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Sparks towards the next level, shown as current/needed.
		return (Component.translatable("procedures.gui.stellarbook.sxp").getString() + new DecimalFormat("##").format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience) + "/"
				+ new DecimalFormat("##").format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience_Max));
	}
}
