/*
 * Turns one held star item into the matching wandering star entity, one block from (x, y, z) on
 * the given face, and launches it upward. The direction picks an offset, and the item type picks
 * which of five entity types to spawn. Items other than these five are left untouched and nothing
 * spawns.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModEntities;
import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class StarItemSpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Direction direction, ItemStack itemstack) {
		// A null direction returns before any item is consumed.
		if (direction == null)
			return;
		double pos_x = 0;
		double pos_y = 0;
		double pos_z = 0;
		// Each face moves one block along its axis; north is −z and west is −x. For example, (10,
		// 64, 5) with NORTH gives (10, 64, 4).
		if (direction == Direction.UP) {
			pos_x = x + 0.0;
			pos_y = y + 1.0;
			pos_z = z + 0.0;
		} else if (direction == Direction.DOWN) {
			pos_x = x + 0.0;
			pos_y = y - 1.0;
			pos_z = z + 0.0;
		} else if (direction == Direction.NORTH) {
			pos_x = x + 0.0;
			pos_y = y + 0.0;
			pos_z = z - 1.0;
		} else if (direction == Direction.SOUTH) {
			pos_x = x + 0.0;
			pos_y = y + 0.0;
			pos_z = z + 1.0;
		} else if (direction == Direction.WEST) {
			pos_x = x - 1.0;
			pos_y = y + 0.0;
			pos_z = z + 0.0;
		} else if (direction == Direction.EAST) {
			pos_x = x + 1.0;
			pos_y = y + 0.0;
			pos_z = z + 0.0;
		}
		// The stack shrinks before the ServerLevel check. The item is therefore used up even when
		// the world is not a ServerLevel, or when the spawn returns null.
		if (itemstack.getItem() == StellarcraftModItems.YELLOW_STAR.get()) {
			(itemstack).shrink(1);
			if (world instanceof ServerLevel _level) {
				// BlockPos.containing floors each coordinate, so (10.5, 64, 3.7) spawns at block
				// (10, 64, 3).
				Entity entityToSpawn = ((EntityType<?>) StellarcraftModEntities.YELLOW_WANDERING_STAR.get()).spawn(_level, BlockPos.containing(pos_x, pos_y, pos_z), EntitySpawnReason.MOB_SUMMONED);
				if (entityToSpawn != null) {
					// A pitch of −90 points the star straight up, and the 0.25 vertical velocity
					// starts it rising.
					entityToSpawn.setXRot(-90);
					entityToSpawn.setDeltaMovement(0, 0.25, 0);
				}
			}
		} else if (itemstack.getItem() == StellarcraftModItems.RED_STAR.get()) {
			(itemstack).shrink(1);
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = ((EntityType<?>) StellarcraftModEntities.RED_WANDERING_STAR.get()).spawn(_level, BlockPos.containing(pos_x, pos_y, pos_z), EntitySpawnReason.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setXRot(-90);
					entityToSpawn.setDeltaMovement(0, 0.25, 0);
				}
			}
		} else if (itemstack.getItem() == StellarcraftModItems.BLUE_STAR.get()) {
			(itemstack).shrink(1);
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = ((EntityType<?>) StellarcraftModEntities.BLUE_WANDERING_STAR.get()).spawn(_level, BlockPos.containing(pos_x, pos_y, pos_z), EntitySpawnReason.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setXRot(-90);
					entityToSpawn.setDeltaMovement(0, 0.25, 0);
				}
			}
		} else if (itemstack.getItem() == StellarcraftModItems.FADED_STAR.get()) {
			(itemstack).shrink(1);
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = ((EntityType<?>) StellarcraftModEntities.FADED_WANDERING_STAR.get()).spawn(_level, BlockPos.containing(pos_x, pos_y, pos_z), EntitySpawnReason.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setXRot(-90);
					entityToSpawn.setDeltaMovement(0, 0.25, 0);
				}
			}
		} else if (itemstack.getItem() == StellarcraftModItems.DARK_STAR.get()) {
			(itemstack).shrink(1);
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = ((EntityType<?>) StellarcraftModEntities.DARK_WANDERING_STAR.get()).spawn(_level, BlockPos.containing(pos_x, pos_y, pos_z), EntitySpawnReason.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setXRot(-90);
					entityToSpawn.setDeltaMovement(0, 0.25, 0);
				}
			}
		}
	}
}
