/*
 * Dark star item with no additions of its own, taking all behaviour from ReleasableStarItem.
 */
package net.mcreator.stellarcraft.item;

import net.minecraft.world.item.Item;

public class DarkStarItem extends ReleasableStarItem {
	public DarkStarItem(Item.Properties properties) {
		super(properties);
	}
}
