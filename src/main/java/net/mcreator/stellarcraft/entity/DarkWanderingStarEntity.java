/*
 * Adds nothing to WanderingStarEntity; only its entity type sets it apart from the other variants.
 */
package net.mcreator.stellarcraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class DarkWanderingStarEntity extends WanderingStarEntity {
	public DarkWanderingStarEntity(EntityType<DarkWanderingStarEntity> type, Level world) {
		super(type, world);
	}
}
