/*
 * Turns a player's social experience into a bar progress value, or 0 when the experience is zero
 * or less.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.world.entity.Entity;

public class ExpBarProgressProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double bar_number = 0;
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience) <= 0) {
			bar_number = 0;
		} else {
			// Example: 50 of a maximum 100 gives 50 / 100 / 5 * 100 + 1 = 11, and a full bar gives
			// 21. A maximum of 0 gives Infinity.
			bar_number = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience) / (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience_Max) / 5 * 100 + 1;
		}
		return bar_number;
	}
}
