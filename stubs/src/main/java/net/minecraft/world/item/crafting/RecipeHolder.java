// Stand-in for the game (Minecraft): a recipe with its id.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceKey;

public record RecipeHolder<T extends Recipe<?>>(ResourceKey<Recipe<?>> id, T value) {
	/**
	 * Record equality also compares the recipe, while the game's compares only the id.
	 */
	@Override
	public String toString() {
		return id.location().toString();
	}
}
