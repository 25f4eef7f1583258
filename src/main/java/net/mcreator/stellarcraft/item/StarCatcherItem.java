/*
 * Item type that always gives the properties it receives a durability of 100.
 */
package net.mcreator.stellarcraft.item;

import net.minecraft.world.item.Item;

public class StarCatcherItem extends Item {
	public StarCatcherItem(Item.Properties properties) {
		// Catching a wandering star wears the catcher down.
		super(properties.durability(100));
	}
}
