// Stand-in for the game (Minecraft): the recipes a player has unlocked.
package net.minecraft.stats;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;

public class ServerRecipeBook {
	private final Set<ResourceKey<Recipe<?>>> known = new LinkedHashSet<>();

	public boolean contains(ResourceKey<Recipe<?>> key) {
		return known.contains(key);
	}

	public boolean add(ResourceKey<Recipe<?>> key) {
		return known.add(key);
	}

	public Set<ResourceKey<Recipe<?>>> getKnown() {
		return known;
	}
}
