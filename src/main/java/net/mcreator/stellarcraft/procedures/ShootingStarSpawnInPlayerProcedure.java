/*
 * Spawns a shooting star entity high above a random spot within 100 blocks of a given entity, but
 * only if that spot is air.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class ShootingStarSpawnInPlayerProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        double spawn_x = 0;
        double spawn_y = 0;
        double spawn_z = 0;
        // The x and z offsets fall in [-100, 100); y is absolute, in [200, 329), and not relative
        // to the entity.
        spawn_x = Mth.nextDouble(RandomSource.create(), -100, 100);
        spawn_y = Mth.nextDouble(RandomSource.create(), 200, 329);
        spawn_z = Mth.nextDouble(RandomSource.create(), -100, 100);
        // Only plain air passes. For a player at x 50 with an offset of −30, the check uses x 20.
        if (world.getBlockState(BlockPos.containing(entity.getX() + spawn_x, spawn_y, entity.getZ() + spawn_z)).getBlock() == Blocks.AIR) {
            if (world instanceof ServerLevel _level) {
                Entity entityToSpawn = StellarcraftModEntities.SHOOTING_STAR.get().spawn(_level,
                        BlockPos.containing(entity.getX() + spawn_x, spawn_y, entity.getZ() + spawn_z), EntitySpawnReason.MOB_SUMMONED);
                // Guarded because spawn may return null.
                if (entityToSpawn != null) {
                    // Gives the spawned star a random facing from 0 to 360 degrees.
                    entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
                }
            }
        }
    }
}
