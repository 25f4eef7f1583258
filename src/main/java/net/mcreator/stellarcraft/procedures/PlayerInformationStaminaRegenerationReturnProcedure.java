/*
 * Builds the stamina regeneration line of the Stellar Book: a translated label, then the value
 * with at most two decimals, so 1.257 shows as 1.26 and 2.0 as 2.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class PlayerInformationStaminaRegenerationReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (Component.translatable("procedures.gui.stellarbook.stamina_regeneration").getString()
				+ new DecimalFormat("##.##").format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Stamina_Regeneration));
	}
}
