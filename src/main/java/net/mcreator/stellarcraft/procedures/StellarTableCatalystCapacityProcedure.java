/*
 * Turns the catalyst in slot 2 of the Stellar Table into a frame from 0 to 10 for its charge bar.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.block.entity.StellarTableBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;

public class StellarTableCatalystCapacityProcedure {
	/**
	 * The catalyst's charge as a frame from 0 to 10: capacity / capacity_max * 10, rounded down.
	 * An empty slot, or a catalyst with no capacity_max, gives 0.
	 */
	public static double execute(LevelAccessor world, double x, double y, double z) {
		if (!(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof StellarTableBlockEntity _be))
			return 0;
		CompoundTag tag = _be.getItem(2).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
		double max = tag.getDoubleOr("capacity_max", 0);
		// A capacity of 37 with a capacity_max of 100 gives floor(3.7) = 3. A zero or negative
		// maximum returns 0 before any division.
		return max <= 0 ? 0 : Math.floor(tag.getDoubleOr("capacity", 0) / max * 10);
	}
}
