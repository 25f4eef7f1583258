/*
 * Spawns one falling star high above a column, and only on server levels. Its y is the higher of
 * 200 and 64 above the top of the column, with leaves ignored.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnStarProcedure {
	/**
	 * Spawns one falling star in the sky over the column (x, z): at least at y 200 and at least 64
	 * above the highest block there. Its spawn procedure then rolls the fall delay and the type.
	 * Nothing is spawned on client levels.
	 */
	public static void execute(LevelAccessor world, double x, double z) {
		if (world instanceof ServerLevel _level) {
			// x and z are floored for the heightmap lookup. A height of 150 gives y 214, while a
			// height of 100 gives 164, which is raised to 200.
			double y = Math.max(200, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(x), (int) Math.floor(z)) + 64);
			StellarcraftModEntities.FALLING_STAR.get().spawn(_level, BlockPos.containing(x, y, z), EntitySpawnReason.MOB_SUMMONED);
		}
	}
}
