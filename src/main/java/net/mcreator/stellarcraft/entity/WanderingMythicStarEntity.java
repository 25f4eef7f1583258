/*
 * Concrete mythic wandering star type that adds nothing, so all of its behaviour comes from
 * WanderingStarEntity.
 */
package net.mcreator.stellarcraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class WanderingMythicStarEntity extends WanderingStarEntity {
	public WanderingMythicStarEntity(EntityType<WanderingMythicStarEntity> type, Level world) {
		super(type, world);
	}
}
