/*
 * Returns a level's upgrade points minus those already spent. Each level up to 50 gives one point,
 * each level above 50 gives two, and every fifth level adds one more, up to 50 extra. For example,
 * level 60 gives 50 + 20 + 12 = 82, less Player_Use_Upgrade_Count.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.world.entity.Entity;

public class LevelUpgradeAvialablesReturnProcedure {
	public static double execute(Entity entity, double level) {
		if (entity == null)
			return 0;
		double bonus5 = 0;
		double base2 = 0;
		double base1 = 0;
		double level_charge_x1 = 0;
		double level_charge_x2 = 0;
		level_charge_x1 = Math.min(level, 50);
		level_charge_x2 = Math.max(level - 50, 0);
		bonus5 = Math.min(Math.floor(level / 5), 50);
		base1 = level_charge_x1;
		base2 = level_charge_x2 * 2;
		return base1 + base2 + bonus5 - entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Use_Upgrade_Count;
	}
}
