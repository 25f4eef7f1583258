// Stand-in for the game (Minecraft): loads data/*/tags/{item,block,entity_type}/**.json from the classpath into the registries.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.DataPacks;

public class TagLoader {
	public static void loadAll() {
		for (String folder : List.of("item", "block", "entity_type"))
			load(Registry.getOrCreate(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace(folder))), folder);
	}

	private static <T> void load(Registry<T> registry, String folder) {
		Map<ResourceLocation, List<JsonElement>> entries = new LinkedHashMap<>();
		DataPacks.listAll("tags/" + folder).forEach((id, files) -> {
			List<JsonElement> values = new ArrayList<>();
			for (JsonObject file : files) {
				if (file.has("replace") && file.get("replace").getAsBoolean())
					values.clear();
				file.getAsJsonArray("values").forEach(values::add);
			}
			entries.put(id, values);
		});
		for (ResourceLocation id : entries.keySet()) {
			Set<Holder<T>> out = new LinkedHashSet<>();
			resolve(registry, entries, id, out, new HashSet<>());
			registry.bindTag(TagKey.create(registry.key(), id), new ArrayList<>(out));
		}
	}

	private static <T> void resolve(Registry<T> registry, Map<ResourceLocation, List<JsonElement>> entries, ResourceLocation id, Set<Holder<T>> out, Set<ResourceLocation> seen) {
		if (!seen.add(id) || !entries.containsKey(id))
			return;
		for (JsonElement e : entries.get(id)) {
			String value = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
			// A missing element or nested tag is skipped whatever its required flag, where the
			// game fails to load a tag that lacks a required entry.
			if (value.startsWith("#"))
				resolve(registry, entries, ResourceLocation.parse(value.substring(1)), out, seen);
			else
				registry.get(ResourceLocation.parse(value)).ifPresent(out::add);
		}
	}
}
