/*
 * Concrete yellow wandering star type with no additions, so WanderingStarEntity supplies all of
 * its behaviour.
 */
package net.mcreator.stellarcraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class YellowWanderingStarEntity extends WanderingStarEntity {
	public YellowWanderingStarEntity(EntityType<YellowWanderingStarEntity> type, Level world) {
		super(type, world);
	}
}
