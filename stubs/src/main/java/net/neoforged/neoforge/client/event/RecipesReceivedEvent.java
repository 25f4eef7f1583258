// Stand-in for the game (NeoForge): the client received the recipes the server synced.
package net.neoforged.neoforge.client.event;

import java.util.Set;

import net.minecraft.world.item.crafting.RecipeMap;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.Event;

public class RecipesReceivedEvent extends Event {
	private final RecipeMap recipeMap;

	public RecipesReceivedEvent(Set<RecipeType<?>> recipeTypes, RecipeMap recipeMap) {
		// The recipe types are dropped here, while NeoForge keeps them for getRecipeTypes.
		this.recipeMap = recipeMap;
	}

	public RecipeMap getRecipeMap() {
		return recipeMap;
	}
}
