/*
 * Maps the craft progress of the Stellar Table block entity onto 13 frames, and gives 0 when there
 * is no table at the position.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.block.entity.StellarTableBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class StellarTableResonanceProgressProcedure {
	/**
	 * The craft's progress as a frame from 0 to 12; the last frame is reached as the craft ends.
	 */
	public static double execute(LevelAccessor world, double x, double y, double z) {
		// Progress at half of CRAFT_TICKS gives frame 6, and the floor keeps every frame a whole
		// number.
		if (world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof StellarTableBlockEntity _be)
			return Math.floor(_be.getProgress() * 12.0 / StellarTableBlockEntity.CRAFT_TICKS);
		return 0;
	}
}
