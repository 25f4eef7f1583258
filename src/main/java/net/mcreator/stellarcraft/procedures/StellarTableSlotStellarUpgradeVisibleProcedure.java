/*
 * Works as the counterpart of StellarTableSlotStarVisibleProcedure. While slot 1 is empty, exactly
 * one of the two returns true, depending on whether slot 0 holds an item. A missing table gives
 * false for both.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.block.entity.StellarTableBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class StellarTableSlotStellarUpgradeVisibleProcedure {
	/**
	 * Art for the empty star-dust slot (1, drawn at 106,52) once a template lies in slot 0: the dust
	 * will make its upgrade.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		if (world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof StellarTableBlockEntity _be)
			return _be.getItem(1).isEmpty() && !_be.getItem(0).isEmpty();
		return false;
	}
}
