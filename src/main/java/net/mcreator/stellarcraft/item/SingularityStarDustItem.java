/*
 * Defines a rare item whose dropped stacks are not destroyed by fire or lava.
 */
package net.mcreator.stellarcraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SingularityStarDustItem extends Item {
	public SingularityStarDustItem(Item.Properties properties) {
		super(properties.rarity(Rarity.RARE).fireResistant());
	}
}
