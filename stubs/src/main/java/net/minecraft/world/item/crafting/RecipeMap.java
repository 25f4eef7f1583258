// Stand-in for the game (Minecraft): recipes indexed by type and id.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class RecipeMap {
	public static final RecipeMap EMPTY = new RecipeMap(List.of());
	private final Map<ResourceKey<Recipe<?>>, RecipeHolder<?>> byKey = new LinkedHashMap<>();
	private final Map<RecipeType<?>, List<RecipeHolder<?>>> byType = new LinkedHashMap<>();

	private RecipeMap(Iterable<RecipeHolder<?>> recipes) {
		for (RecipeHolder<?> r : recipes) {
			// A repeated id overwrites here and stays twice in byType, while the game's immutable
			// maps throw on a duplicate id.
			byKey.put(r.id(), r);
			byType.computeIfAbsent(r.value().getType(), t -> new ArrayList<>()).add(r);
		}
	}

	public static RecipeMap create(Iterable<RecipeHolder<?>> recipes) {
		return new RecipeMap(recipes);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <I extends RecipeInput, T extends Recipe<I>> Collection<RecipeHolder<T>> byType(RecipeType<T> type) {
		return (Collection) byType.getOrDefault(type, List.of());
	}

	public Collection<RecipeHolder<?>> values() {
		return byKey.values();
	}

	public RecipeHolder<?> byKey(ResourceKey<Recipe<?>> key) {
		return byKey.get(key);
	}

	public <I extends RecipeInput, T extends Recipe<I>> Stream<RecipeHolder<T>> getRecipesFor(RecipeType<T> type, I input, Level level) {
		return input.isEmpty() ? Stream.empty() : byType(type).stream().filter(r -> r.value().matches(input, level));
	}
}
