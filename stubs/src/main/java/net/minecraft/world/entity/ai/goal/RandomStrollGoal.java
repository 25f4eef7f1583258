// Stand-in for the game (Minecraft): now and then walks to a random nearby position.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
	protected final PathfinderMob mob;
	protected final double speedModifier;
	protected int interval;

	public RandomStrollGoal(PathfinderMob mob, double speed) {
		this(mob, speed, 120);
	}

	public RandomStrollGoal(PathfinderMob mob, double speed, int interval) {
		this.mob = mob;
		this.speedModifier = speed;
		this.interval = interval;
	}

	@Override
	public boolean canUse() {
		return mob.getRandom().nextInt(Math.max(1, interval)) == 0;
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone();
	}

	@Override
	public void start() {
		Vec3 p = getPosition();
		if (p != null)
			mob.getNavigation().moveTo(p.x, p.y, p.z, speedModifier);
	}

	@Override
	public void stop() {
		mob.getNavigation().stop();
	}

	@Nullable
	protected Vec3 getPosition() {
		// Any x and z offset from -10 to 10 at the same height, never null; the game looks for a
		// reachable spot and may return null.
		return mob.position().add(mob.getRandom().nextInt(21) - 10, 0, mob.getRandom().nextInt(21) - 10);
	}
}
