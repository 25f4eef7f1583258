/*
 * Decides whether the placeholder art of the empty catalyst slot is drawn. With no Stellar Table
 * block entity at the position it returns false, so nothing is drawn.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.block.entity.StellarTableBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class StellarTableSlotCatalysatorVisibleProcedure {
	/**
	 * True while the table's catalyst slot (2) is empty, so its placeholder art shows.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		if (world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof StellarTableBlockEntity _be)
			return _be.getItem(2).isEmpty();
		return false;
	}
}
