// Stand-in for the game (NeoForge): fired when data is synced to a joining player; collects the recipe types to send.
package net.neoforged.neoforge.event;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.Event;

public class OnDatapackSyncEvent extends Event {
	private final Set<RecipeType<?>> recipeTypes = new LinkedHashSet<>();

	/**
	 * Both arguments are ignored here, while NeoForge keeps them for getPlayer and getPlayerList.
	 */
	public OnDatapackSyncEvent(PlayerList playerList, ServerPlayer player) {
	}

	public void sendRecipes(RecipeType<?>... types) {
		Collections.addAll(recipeTypes, types);
	}

	public Set<RecipeType<?>> getRecipeTypes() {
		return recipeTypes;
	}
}
