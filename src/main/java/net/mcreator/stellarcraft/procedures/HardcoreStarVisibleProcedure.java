/*
 * Returns whether the world's level data marks it as hardcore.
 */
package net.mcreator.stellarcraft.procedures;

import net.minecraft.world.level.LevelAccessor;

public class HardcoreStarVisibleProcedure {
	public static boolean execute(LevelAccessor world) {
		return world.getLevelData().isHardcore();
	}
}
