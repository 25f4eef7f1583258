// Stand-in for the game (Minecraft): a projectile with an owner; hits the first entity or block on its path.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	@Nullable
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	// Finds what the next step of movement hits: an entity other than the owner, else a solid block.
	@Nullable
	protected HitResult findHit() {
		Vec3 from = position(), d = getDeltaMovement();
		AABB path = getBoundingBox().expandTowards(d.x, d.y, d.z).inflate(0.3);
		// An entity in the swept box wins even past a block; the game only takes entities before
		// the block hit.
		for (Entity e : level().getEntities(this, path))
			if (e != owner && e.isPickable())
				return new EntityHitResult(e);
		int steps = Math.max(1, (int) Math.ceil(d.length() * 4));
		for (int i = 1; i <= steps; i++) {
			Vec3 p = from.add(d.scale((double) i / steps));
			BlockPos bp = BlockPos.containing(p.x, p.y, p.z);
			if (level().getBlockState(bp).isSolid())
				return new BlockHitResult(p, Direction.UP, bp, false);
		}
		return null;
	}

	protected void onHit(HitResult hit) {
		if (hit instanceof EntityHitResult e)
			onHitEntity(e);
		else if (hit instanceof BlockHitResult b)
			onHitBlock(b);
	}

	protected void onHitEntity(EntityHitResult hit) {
	}

	protected void onHitBlock(BlockHitResult hit) {
	}
}
