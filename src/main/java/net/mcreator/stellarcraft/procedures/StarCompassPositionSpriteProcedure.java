/*
 * Picks one of 32 compass sprite frames so the sprite points toward a nearby wandering star,
 * relative to where the entity faces. Star types are tried in a fixed order: yellow, red, blue,
 * faded, dark, then mythic. The first type with any entity in range wins, even if a later type is
 * closer. When no star is found, the frame follows a time-based wobble instead.
 */
package net.mcreator.stellarcraft.procedures;

import java.util.Comparator;

import net.mcreator.stellarcraft.entity.BlueWanderingStarEntity;
import net.mcreator.stellarcraft.entity.DarkWanderingStarEntity;
import net.mcreator.stellarcraft.entity.FadedWanderingStarEntity;
import net.mcreator.stellarcraft.entity.RedWanderingStarEntity;
import net.mcreator.stellarcraft.entity.WanderingMythicStarEntity;
import net.mcreator.stellarcraft.entity.YellowWanderingStarEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class StarCompassPositionSpriteProcedure {
	public static double execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		double sprite_index = 0;
		Entity ClosesStar = null;
		double MAX_DISTANCE = 256;
		// A zero-size box at (x, y, z) inflated by 128 on every side gives a cube 256 blocks wide.
		// This is the same cube AABB.ofSize builds in findEntityInWorldRange, so a hit here means
		// that method finds the star too.
		if (!world.getEntitiesOfClass(YellowWanderingStarEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(x, y, z).inflate(MAX_DISTANCE / 2), e -> true).isEmpty()) {
			ClosesStar = findEntityInWorldRange(world, YellowWanderingStarEntity.class, x, y, z, MAX_DISTANCE);
		} else if (!world.getEntitiesOfClass(RedWanderingStarEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(x, y, z).inflate(MAX_DISTANCE / 2), e -> true).isEmpty()) {
			ClosesStar = findEntityInWorldRange(world, RedWanderingStarEntity.class, x, y, z, MAX_DISTANCE);
		} else if (!world.getEntitiesOfClass(BlueWanderingStarEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(x, y, z).inflate(MAX_DISTANCE / 2), e -> true).isEmpty()) {
			ClosesStar = findEntityInWorldRange(world, BlueWanderingStarEntity.class, x, y, z, MAX_DISTANCE);
		} else if (!world.getEntitiesOfClass(FadedWanderingStarEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(x, y, z).inflate(MAX_DISTANCE / 2), e -> true).isEmpty()) {
			ClosesStar = findEntityInWorldRange(world, FadedWanderingStarEntity.class, x, y, z, MAX_DISTANCE);
		} else if (!world.getEntitiesOfClass(DarkWanderingStarEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(x, y, z).inflate(MAX_DISTANCE / 2), e -> true).isEmpty()) {
			ClosesStar = findEntityInWorldRange(world, DarkWanderingStarEntity.class, x, y, z, MAX_DISTANCE);
		} else if (!world.getEntitiesOfClass(WanderingMythicStarEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(x, y, z).inflate(MAX_DISTANCE / 2), e -> true).isEmpty()) {
			ClosesStar = findEntityInWorldRange(world, WanderingMythicStarEntity.class, x, y, z, MAX_DISTANCE);
		}
		if (ClosesStar == null) {
			long time = world.getLevelData().getGameTime();

			// The three waves together stay within ±28, and because their periods differ the
			// needle wanders irregularly. For example, a value of -3.2 floors to -4, and -4 % 32
			// is -4, which shifts to frame 28.
			double crazy = Math.sin(time * 0.13) * 16.0 + Math.cos(time * 0.07) * 8.0 + Math.sin(time * 0.21) * 4.0;

			int frame = (int) Math.floor(crazy) % 32;
			if (frame < 0)
				frame += 32;
			return frame;
		}
		double dx = ClosesStar.getX() - x;
		double dz = ClosesStar.getZ() - z;
		// Both the star's direction and the entity's yaw become angles in the x/z plane. For a
		// star at dx = 0, dz = 10 and a yaw of 0, the target angle is π/2, the sprite angle is π,
		// and value = 16, so the result is frame 16.
		double targetAngle = Math.atan2(dz, dx);
		double playerYaw = Math.toRadians(entity.getYRot());
		double relativeYaw = targetAngle - playerYaw;
		double correctionRadians = Math.PI / 2.0;
		double spriteAngle = relativeYaw + correctionRadians;
		// These loops normalise the angle into [0, 2π), so value falls in [0, 32).
		while (spriteAngle < 0)
			spriteAngle += 2 * Math.PI;
		while (spriteAngle >= 2 * Math.PI)
			spriteAngle -= 2 * Math.PI;
		double frameCount = 32;
		double value = spriteAngle / (2 * Math.PI) * frameCount;
		sprite_index = (int) Math.floor(value);
		// These steps keep the returned index within 0 to 31.
		if (sprite_index < 0)
			sprite_index = sprite_index % frameCount + frameCount;
		sprite_index %= frameCount;
		return sprite_index;
	}

	/**
	 * Returns the entity of the given class closest to (x, y, z) by squared distance, or null if
	 * the cube around that point holds none.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double x, double y, double z, double range) {
		return world.getEntitiesOfClass(entityClass, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream()
				.sorted(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).findFirst().orElse(null);
	}
}
