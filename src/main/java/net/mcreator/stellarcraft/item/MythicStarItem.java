/*
 * Makes the mythic star a food item worth 4 nutrition with a 1.2 saturation modifier, edible even
 * when the player is full.
 */
package net.mcreator.stellarcraft.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class MythicStarItem extends Item {
	public MythicStarItem(Item.Properties properties) {
		// Edible; its saturation also refills stamina.
		super(properties.food(new FoodProperties.Builder().nutrition(4).saturationModifier(1.2f).alwaysEdible().build()));
	}
}
