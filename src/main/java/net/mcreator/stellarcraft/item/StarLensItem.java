/*
 * Defines an uncommon item that cannot stack, so each stack holds one.
 */
package net.mcreator.stellarcraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class StarLensItem extends Item {
	public StarLensItem(Item.Properties properties) {
		super(properties.rarity(Rarity.UNCOMMON).stacksTo(1));
	}
}
