// Stand-in for the game (Minecraft): the server's recipes, read from data/*/recipe/**.json through each serializer's codec.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.DataPacks;
import net.minecraft.world.level.Level;

public class RecipeManager {
	private final RecipeMap recipes;

	public RecipeManager(RecipeMap recipes) {
		this.recipes = recipes;
	}

	/**
	 * Reads every pack at once here; the game loads recipes during a resource reload.
	 */
	public static RecipeManager load() {
		List<RecipeHolder<?>> list = new ArrayList<>();
		for (Map.Entry<ResourceLocation, JsonObject> e : DataPacks.list("recipe").entrySet()) {
			JsonObject json = e.getValue();
			RecipeSerializer<?> serializer = json.has("type") ? BuiltInRegistries.RECIPE_SERIALIZER.getValue(ResourceLocation.tryParse(json.get("type").getAsString())) : null;
			if (serializer == null) {
				System.err.println("Parsing error loading recipe " + e.getKey() + ": unknown type " + json.get("type"));
				continue;
			}
			serializer.codec().codec().parse(JsonOps.INSTANCE, json).resultOrPartial(err -> System.err.println("Parsing error loading recipe " + e.getKey() + ": " + err))
					.ifPresent(r -> list.add(new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, e.getKey()), r)));
		}
		return new RecipeManager(RecipeMap.create(list));
	}

	public RecipeMap recipeMap() {
		return recipes;
	}

	public Optional<RecipeHolder<?>> byKey(ResourceKey<Recipe<?>> key) {
		return Optional.ofNullable(recipes.byKey(key));
	}

	public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
		return recipes.getRecipesFor(type, input, level).findFirst();
	}
}
