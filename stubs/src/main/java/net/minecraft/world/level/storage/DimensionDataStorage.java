// Stand-in for the game (Minecraft): saved data of a level, kept as JSON files <dir>/<id>.json.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DimensionDataStorage {
	private final Path dir;
	private final Map<SavedDataType<?>, SavedData> cache = new LinkedHashMap<>();

	public DimensionDataStorage(Path dir) {
		this.dir = dir;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
		return (T) cache.computeIfAbsent(type, t -> {
			Path f = dir.resolve(type.id() + ".json");
			if (Files.isRegularFile(f)) {
				try {
					JsonElement j = JsonParser.parseString(Files.readString(f, StandardCharsets.UTF_8));
					return type.codec().parse(JsonOps.INSTANCE, j).getOrThrow();
				} catch (IOException | RuntimeException e) {
					// Throws on a bad file; the game logs the error and starts fresh data.
					throw new IllegalStateException("Could not load saved data " + f + ": " + e.getMessage(), e);
				}
			}
			return type.constructor().get();
		});
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void saveAndJoin() {
		// Writes every cached entry; the game writes only data marked dirty.
		cache.forEach((type, data) -> {
			try {
				Files.createDirectories(dir);
				JsonElement j = (JsonElement) ((SavedDataType) type).codec().encodeStart(JsonOps.INSTANCE, data).getOrThrow();
				Files.writeString(dir.resolve(type.id() + ".json"), new GsonBuilder().setPrettyPrinting().create().toJson(j), StandardCharsets.UTF_8);
				data.setDirty(false);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		});
	}
}
