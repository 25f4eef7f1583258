/*
 * Defines an uncommon item whose dropped form is not destroyed by fire or lava.
 */
package net.mcreator.stellarcraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class StarPieceBlueItem extends Item {
	public StarPieceBlueItem(Item.Properties properties) {
		super(properties.rarity(Rarity.UNCOMMON).fireResistant());
	}
}
