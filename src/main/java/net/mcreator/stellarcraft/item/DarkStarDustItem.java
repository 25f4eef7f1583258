/*
 * Defines an item whose stacks show uncommon rarity; other properties come from the caller.
 */
package net.mcreator.stellarcraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class DarkStarDustItem extends Item {
	public DarkStarDustItem(Item.Properties properties) {
		super(properties.rarity(Rarity.UNCOMMON));
	}
}
