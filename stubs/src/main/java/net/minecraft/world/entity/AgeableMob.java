// Stand-in for the game (Minecraft): a mob with an age (babies below 0).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
	/**
	 * Never assigned here, so isBaby is always false.
	 */
	private int age;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
		super(type, level);
	}

	public int getAge() {
		return age;
	}

	@Override
	public boolean isBaby() {
		return age < 0;
	}
}
