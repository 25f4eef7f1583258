// Stand-in for the game (Minecraft): the advancements loaded from data/*/advancement JSON.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.DataPacks;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, AdvancementHolder> advancements = new LinkedHashMap<>();

	public ServerAdvancementManager() {
		DataPacks.list("advancement").forEach((id, json) -> advancements.put(id, new AdvancementHolder(id, parse(json))));
	}

	private static Advancement parse(JsonObject j) {
		List<String> criteria = new ArrayList<>(j.getAsJsonObject("criteria").keySet());
		List<List<String>> req = new ArrayList<>();
		if (j.has("requirements"))
			for (JsonElement r : j.getAsJsonArray("requirements"))
				req.add(r.getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList());
		else
			criteria.forEach(c -> req.add(List.of(c)));
		JsonObject rw = j.has("rewards") ? j.getAsJsonObject("rewards") : new JsonObject();
		List<ResourceLocation> recipes = new ArrayList<>();
		if (rw.has("recipes"))
			rw.getAsJsonArray("recipes").forEach(r -> recipes.add(ResourceLocation.parse(r.getAsString())));
		// The display's title, as the mod's data writes it: a translatable text.
		Component title = j.has("display") ? Component.translatable(j.getAsJsonObject("display").getAsJsonObject("title").get("translate").getAsString()) : null;
		// Only experience and recipes are read from the rewards, and loot and function entries are
		// dropped, unlike in the game.
		return new Advancement(criteria, req, rw.has("experience") ? rw.get("experience").getAsInt() : 0, recipes, title);
	}

	// Generic (the game returns AdvancementHolder) so that the mod's `get(..) instanceof AdvancementHolder _adv`
	// tests compile on Java 17, which rejects a pattern test on an expression already of that type.
	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T get(ResourceLocation id) {
		return (T) advancements.get(id);
	}
}
