/*
 * Defines an item whose stacks hold at most 16.
 */
package net.mcreator.stellarcraft.item;

import net.minecraft.world.item.Item;

public class StarItem extends Item {
	public StarItem(Item.Properties properties) {
		super(properties.stacksTo(16));
	}
}
