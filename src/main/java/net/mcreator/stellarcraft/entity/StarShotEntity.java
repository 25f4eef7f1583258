/*
 * Defines a thrown projectile with no flight or hit logic beyond vanilla ThrowableItemProjectile,
 * shown as the yellow star unless another item is set.
 */
package net.mcreator.stellarcraft.entity;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Thrown projectile drawn as its item (ThrowableItemProjectile is an ItemSupplier).
 */
public class StarShotEntity extends ThrowableItemProjectile {
	public StarShotEntity(EntityType<? extends StarShotEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected Item getDefaultItem() {
		// The superclass uses this when no item has been set on the projectile, so an unset shot
		// shows the yellow star.
		return StellarcraftModItems.YELLOW_STAR.get();
	}
}
