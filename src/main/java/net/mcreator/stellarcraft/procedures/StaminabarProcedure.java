/*
 * Builds the stamina label "current/max", with at most one decimal for current and none for max.
 * For example, 37.26 and 100 give "37.3/100". A null entity gives an empty string.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.world.entity.Entity;

public class StaminabarProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (new DecimalFormat("##.#").format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_value) + "/" + new DecimalFormat("##").format(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_value_max));
	}
}
