/*
 * Shows the mod's stellar table recipes in the JEI recipe viewer. One static recipe type joins the
 * category's UID to the recipe class. registerCategories builds the category with JEI's GUI
 * helper, and registerRecipes fills that category from the recipes kept by
 * StellarcraftModRecipeTypes. JEI calls category registration before recipe registration, so the
 * category exists by the time recipes are added under its type.
 */
package net.mcreator.stellarcraft.init;

import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.mcreator.stellarcraft.jei_recipes.StellarTableRecipeTypeRecipe;
import net.mcreator.stellarcraft.jei_recipes.StellarTableRecipeTypeRecipeCategory;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;

@JeiPlugin
public class StellarcraftModJeiPlugin implements IModPlugin {
	/**
	 * registerRecipes adds recipes under this type, which is found by the category UID paired here
	 * with StellarTableRecipeTypeRecipe.
	 */
	public static IRecipeType<StellarTableRecipeTypeRecipe> StellarTableRecipeType_Type = IRecipeType.create(StellarTableRecipeTypeRecipeCategory.UID, StellarTableRecipeTypeRecipe.class);

	@Override
	public ResourceLocation getPluginUid() {
		return ResourceLocation.parse("stellarcraft:jei_plugin");
	}

	/**
	 * No catalyst is registered, so JEI shows no block or item as the place where these recipes
	 * are made.
	 */
	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		registration.addRecipeCategories(new StellarTableRecipeTypeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		// RecipeHolder::value drops each recipe's id. An empty result simply shows no recipes.
		List<StellarTableRecipeTypeRecipe> StellarTableRecipeTypeRecipes = StellarcraftModRecipeTypes.recipes.byType(StellarTableRecipeTypeRecipe.Type.INSTANCE)
				.stream().map(RecipeHolder::value).collect(Collectors.toList());
		registration.addRecipes(StellarTableRecipeType_Type, StellarTableRecipeTypeRecipes);
	}
}
