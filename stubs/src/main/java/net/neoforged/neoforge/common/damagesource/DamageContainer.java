// Stand-in for the game (NeoForge): the damage on its way to a living entity.
package net.neoforged.neoforge.common.damagesource;

import net.minecraft.world.damagesource.DamageSource;

public class DamageContainer {
	private final DamageSource source;
	private float newDamage;

	public DamageContainer(DamageSource source, float originalDamage) {
		this.source = source;
		this.newDamage = originalDamage;
	}

	public DamageSource getSource() {
		return source;
	}

	public float getNewDamage() {
		return newDamage;
	}

	public void setNewDamage(float damage) {
		this.newDamage = damage;
	}
}
