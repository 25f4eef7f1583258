// Stand-in for the game (Minecraft): moves a mob straight toward its target at its speed.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	@Nullable
	private Vec3 target;
	@Nullable
	private Entity targetEntity;
	private double speed;

	protected PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}

	/**
	 * Always true here, since no path is searched; the game returns false when it finds no path.
	 */
	public boolean moveTo(double x, double y, double z, double speed) {
		target = new Vec3(x, y, z);
		targetEntity = null;
		this.speed = speed;
		return true;
	}

	public boolean moveTo(Entity e, double speed) {
		targetEntity = e;
		target = e.position();
		this.speed = speed;
		return true;
	}

	public boolean isDone() {
		return target == null;
	}

	public void stop() {
		target = null;
		targetEntity = null;
	}

	protected boolean canFly() {
		return false;
	}

	// Steps through the mob's move(), so solid blocks stop it; a mob that cannot go on gives up its target.
	public void tick() {
		if (targetEntity != null)
			target = targetEntity.isRemoved() ? null : targetEntity.position();
		if (target == null)
			return;
		Vec3 d = target.subtract(mob.position());
		if (!canFly())
			d = new Vec3(d.x, 0, d.z);
		double step = speed * mob.getSpeed(), len = d.length();
		boolean arrives = len <= Math.max(step, 0.5);
		Vec3 v = arrives ? canFly() ? d : Vec3.ZERO : d.scale(step / len), from = mob.position();
		if (v.x != 0 || v.z != 0)
			mob.setYRot((float) (Math.atan2(-v.x, v.z) * 180 / Math.PI));
		mob.move(MoverType.SELF, v);
		if (arrives || mob.position().distanceTo(from) < v.length() / 2)
			stop();
	}
}
