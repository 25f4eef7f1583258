/*
 * Handles a use of the Starfall Analyzer, and only on the server. It advances screen_mode and
 * refreshes the detector flags. It then gathers the falling stars in the same box that
 * StarfallAnalyzerBlockUpdateTickProcedure watches and hands their figures to
 * StarFallingDetectorTextReturnProcedure together with the updated block state.
 */
package net.mcreator.stellarcraft.procedures;

import java.util.Comparator;

import net.mcreator.stellarcraft.entity.FallingStarEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class StarfallAnalyzerReadingsProcedure {
	/**
	 * A use of the Starfall Analyzer: steps screen_mode 1→2→3→4→1, refreshes the detector flags and
	 * sends the player the reading of the new mode about the falling stars around the block: their
	 * count, the nearest one's time until it falls (m:ss), its type and its x and z offset from the
	 * block's centre. Runs on the server only.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		if (entity == null || world.isClientSide())
			return;
		BlockPos _pos = BlockPos.containing(x, y, z);
		if (blockstate.getBlock().getStateDefinition().getProperty("screen_mode") instanceof IntegerProperty _ip) {
			// Mode 4, or any value above it, wraps to 1, and mode 2 becomes 3.
			int _mode = blockstate.getValue(_ip) >= 4 ? 1 : blockstate.getValue(_ip) + 1;
			// A block whose property cannot hold the new value keeps its mode.
			if (_ip.getPossibleValues().contains(_mode))
				world.setBlock(_pos, world.getBlockState(_pos).setValue(_ip, _mode), 3);
		}
		// This runs after the mode is written, so the flags are set on the new state and the state
		// fetched below carries both changes.
		StarfallAnalyzerBlockUpdateTickProcedure.execute(world, x, y, z);
		Vec3 _center = new Vec3(x, y, z);
		double star_count = 0;
		String star_fall_timer = "";
		String star_type = "";
		double offset_x = 0;
		double offset_z = 0;
		FallingStarEntity nearest = null;
		// Sorting by squared distance to the given coordinates puts the nearest star first. The
		// loop keeps that star and counts all of them.
		for (FallingStarEntity star : world.getEntitiesOfClass(FallingStarEntity.class, new AABB(_center, _center).inflate(StarfallAnalyzerBlockUpdateTickProcedure.RANGE, 512, StarfallAnalyzerBlockUpdateTickProcedure.RANGE), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			if (nearest == null)
				nearest = star;
			star_count = star_count + 1;
		}
		if (nearest != null) {
			// The star starts falling once its countdown passes below 0, one tick after it reads 0.
			int _seconds = (int) Math.ceil(Math.max(0, nearest.getEntityData().get(FallingStarEntity.DATA_tick_for_fall) + 1) / 20.0);
			star_fall_timer = String.format("%d:%02d", _seconds / 60, _seconds % 60);
			star_type = nearest.getEntityData().get(FallingStarEntity.DATA_Star_Type);
			offset_x = nearest.getX() - (_pos.getX() + 0.5);
			offset_z = nearest.getZ() - (_pos.getZ() + 0.5);
		}
		// With no star in range, the count is 0, the timer and type are empty strings, and both
		// offsets are 0.
		StarFallingDetectorTextReturnProcedure.execute(world, world.getBlockState(_pos), entity, offset_x, offset_z, star_count, star_fall_timer, star_type);
	}
}
