/*
 * A star item whose behaviour all comes unchanged from ReleasableStarItem.
 */
package net.mcreator.stellarcraft.item;

import net.minecraft.world.item.Item;

public class YellowStarItem extends ReleasableStarItem {
	public YellowStarItem(Item.Properties properties) {
		super(properties);
	}
}
