/*
 * Recomputes the two boolean flags of the Starfall Analyzer block from the world. One says whether
 * any falling star is in a box around the block, and the other whether the map variables report a
 * starfall now or for the next night. StarfallAnalyzerReadingsProcedure also calls this before
 * each reading.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.entity.FallingStarEntity;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class StarfallAnalyzerBlockUpdateTickProcedure {
	/**
	 * Half the width of the area the analyzer watches for falling stars, over the whole height of
	 * the world.
	 */
	public static final double RANGE = 128;

	/**
	 * Keeps the analyzer's flags up to date: star_detector while a falling star is within RANGE,
	 * starfall_detector while a starfall is active or scheduled for the next night. The block is
	 * set only when a flag changes.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos _pos = BlockPos.containing(x, y, z);
		Vec3 _center = new Vec3(x, y, z);
		// The box is centred on the given coordinates. It reaches RANGE each way in x and z, 256
		// blocks in all, and 512 up and down, and any falling star inside it counts.
		boolean star = !world.getEntitiesOfClass(FallingStarEntity.class, new AABB(_center, _center).inflate(RANGE, 512, RANGE), e -> true).isEmpty();
		boolean starfall = StellarcraftModVariables.MapVariables.get(world).EventStarfall_Active || StellarcraftModVariables.MapVariables.get(world).EventStarfall_InNextNight;
		BlockState _bs = world.getBlockState(_pos);
		boolean changed = false;
		// A block without one of the properties skips that flag instead of failing, so either flag
		// may be absent.
		if (_bs.getBlock().getStateDefinition().getProperty("star_detector") instanceof BooleanProperty _bp && _bs.getValue(_bp) != star) {
			_bs = _bs.setValue(_bp, star);
			changed = true;
		}
		if (_bs.getBlock().getStateDefinition().getProperty("starfall_detector") instanceof BooleanProperty _bp && _bs.getValue(_bp) != starfall) {
			_bs = _bs.setValue(_bp, starfall);
			changed = true;
		}
		// Flag 3 updates neighbours and sends the new state to clients. Writing only when
		// something changed keeps unchanged ticks from doing either.
		if (changed)
			world.setBlock(_pos, _bs, 3);
	}
}
