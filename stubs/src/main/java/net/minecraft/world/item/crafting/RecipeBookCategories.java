// Stand-in for the game (Minecraft): the recipe book tabs the mod names.
package net.minecraft.world.item.crafting;

public class RecipeBookCategories {
	/**
	 * Not registered, unlike the game's recipe book categories.
	 */
	public static final RecipeBookCategory CRAFTING_MISC = new RecipeBookCategory();
	public static final RecipeBookCategory SMITHING = new RecipeBookCategory();
}
