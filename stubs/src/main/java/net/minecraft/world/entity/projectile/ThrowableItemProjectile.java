// Stand-in for the game (Minecraft): a thrown projectile drawn as an item.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Keeps the thrown item in a plain field, cut down to one item, and returns a new default-item
 * stack while none is set; Minecraft keeps it in synced entity data instead.
 */
public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
	private ItemStack item;

	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
		super(type, level);
	}

	protected abstract Item getDefaultItem();

	public void setItem(ItemStack stack) {
		item = stack.copyWithCount(1);
	}

	@Override
	public ItemStack getItem() {
		return item != null ? item : new ItemStack(getDefaultItem());
	}
}
