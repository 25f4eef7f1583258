/*
 * Faded star item with no additions of its own, taking all behaviour from ReleasableStarItem.
 */
package net.mcreator.stellarcraft.item;

import net.minecraft.world.item.Item;

public class FadedStarItem extends ReleasableStarItem {
	public FadedStarItem(Item.Properties properties) {
		super(properties);
	}
}
