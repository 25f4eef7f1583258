// Stand-in for the game (Minecraft): a kind of recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
	/**
	 * Typed to ShapelessRecipe here; the game types crafting as CraftingRecipe.
	 */
	RecipeType<ShapelessRecipe> CRAFTING = register("crafting");
	RecipeType<SmithingRecipe> SMITHING = register("smithing");

	static <T extends Recipe<?>> RecipeType<T> register(String name) {
		return Registry.register(BuiltInRegistries.RECIPE_TYPE, ResourceLocation.withDefaultNamespace(name), new RecipeType<T>() {
			@Override
			public String toString() {
				return name;
			}
		});
	}
}
