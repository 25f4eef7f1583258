// Stand-in for the game (JEI): a recipe type: its uid and recipe class.
package mezz.jei.api.recipe.types;

import net.minecraft.resources.ResourceLocation;

public interface IRecipeType<T> {
	ResourceLocation getUid();

	static <T> IRecipeType<T> create(ResourceLocation uid, Class<? extends T> recipeClass) {
		// The recipe class is ignored, so the returned type holds only its uid. JEI's type also
		// keeps the recipe class.
		return () -> uid;
	}
}
