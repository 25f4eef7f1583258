// Stand-in for the game (Minecraft): a thrown projectile that falls and stops at what it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
		super(type, level);
	}

	@Override
	protected double getDefaultGravity() {
		return 0.03;
	}

	@Override
	public void tick() {
		super.tick();
		HitResult hit = findHit();
		if (hit != null) {
			onHit(hit);
			return;
		}
		Vec3 d = getDeltaMovement();
		setPos(getX() + d.x, getY() + d.y, getZ() + d.z);
		// Drag is always 0.99 here; the game slows it to 0.8 in water.
		setDeltaMovement(d.scale(0.99).add(0, -getGravity(), 0));
	}
}
