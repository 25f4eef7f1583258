/*
 * Defines a plain item that takes the given properties unchanged.
 */
package net.mcreator.stellarcraft.item;

import net.minecraft.world.item.Item;

public class SphereSocialExpItem extends Item {
	public SphereSocialExpItem(Item.Properties properties) {
		super(properties);
	}
}
