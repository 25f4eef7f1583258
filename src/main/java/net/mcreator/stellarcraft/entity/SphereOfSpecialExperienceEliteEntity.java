/*
 * Defines a plain mob with no goals or data of its own, whose only behaviour is
 * SphereOfSpecialExperienceEliteTickProcedure, run after each vanilla base tick.
 */
package net.mcreator.stellarcraft.entity;

import net.mcreator.stellarcraft.procedures.SphereOfSpecialExperienceEliteTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class SphereOfSpecialExperienceEliteEntity extends PathfinderMob {
	public SphereOfSpecialExperienceEliteEntity(EntityType<SphereOfSpecialExperienceEliteEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// The procedure receives the level and the entity, but no position.
		SphereOfSpecialExperienceEliteTickProcedure.execute(this.level(), this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Adds movement speed 0.3 and max health 10 to the default mob attributes, the same values
		// the other spheres use.
		return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.MAX_HEALTH, 10);
	}
}
