/*
 * Concrete red wandering star type that adds nothing of its own, so it behaves exactly like every
 * WanderingStarEntity.
 */
package net.mcreator.stellarcraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class RedWanderingStarEntity extends WanderingStarEntity {
	public RedWanderingStarEntity(EntityType<RedWanderingStarEntity> type, Level world) {
		super(type, world);
	}
}
