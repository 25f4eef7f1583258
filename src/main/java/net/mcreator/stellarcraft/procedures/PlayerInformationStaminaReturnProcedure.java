/*
 * Builds the stamina line of the Stellar Book from a translated label and the player's maximum
 * stamina rounded to a whole number; a null entity yields an empty string.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class PlayerInformationStaminaReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The live maximum, as the health line shows the live max health.
		return (Component.translatable("procedures.gui.stellarbook.stamina").getString() + new DecimalFormat("##").format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_value_max));
	}
}
