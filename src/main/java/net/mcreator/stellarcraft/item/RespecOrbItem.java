/*
 * Plain item type that adds no behaviour beyond the properties it receives.
 */
package net.mcreator.stellarcraft.item;

import net.minecraft.world.item.Item;

public class RespecOrbItem extends Item {
	public RespecOrbItem(Item.Properties properties) {
		super(properties);
	}
}
