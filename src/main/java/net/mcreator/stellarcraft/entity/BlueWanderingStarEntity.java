/*
 * Adds nothing to WanderingStarEntity; only its entity type sets it apart from the other variants.
 */
package net.mcreator.stellarcraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class BlueWanderingStarEntity extends WanderingStarEntity {
	public BlueWanderingStarEntity(EntityType<BlueWanderingStarEntity> type, Level world) {
		super(type, world);
	}
}
