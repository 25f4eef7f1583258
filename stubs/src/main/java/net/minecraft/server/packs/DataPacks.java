// Stand-in for the game (Minecraft): finds data/<ns>/<folder>/**.json on the classpath (directories and jars).
package net.minecraft.server.packs;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;

public class DataPacks {
	public static Map<ResourceLocation, JsonObject> list(String folder) {
		Map<ResourceLocation, JsonObject> out = new LinkedHashMap<>();
		listAll(folder).forEach((id, files) -> out.put(id, files.get(0)));
		return out;
	}

	public static Map<ResourceLocation, List<JsonObject>> listAll(String folder) {
		Map<String, List<JsonObject>> found = new TreeMap<>();
		for (Path root : ModLoader.classpathRoots()) {
			String entry = root.toString();
			try {
				if (Files.isDirectory(root.resolve("data"))) {
					try (Stream<Path> files = Files.walk(root.resolve("data"))) {
						for (Path p : files.filter(Files::isRegularFile).toList())
							try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
								add(found, root.relativize(p).toString().replace(File.separatorChar, '/'), folder, r);
							}
					}
				} else if (entry.endsWith(".jar") && Files.isRegularFile(root)) {
					try (JarFile jar = new JarFile(root.toFile())) {
						for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements();) {
							JarEntry je = en.nextElement();
							if (je.getName().startsWith("data/") && !je.isDirectory())
								try (Reader r = new InputStreamReader(jar.getInputStream(je), StandardCharsets.UTF_8)) {
									add(found, je.getName(), folder, r);
								}
						}
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		Map<ResourceLocation, List<JsonObject>> out = new LinkedHashMap<>();
		found.forEach((k, v) -> out.put(ResourceLocation.parse(k), v));
		return out;
	}

	private static void add(Map<String, List<JsonObject>> found, String path, String folder, Reader reader) {
		String[] parts = path.split("/", 3);
		if (parts.length < 3 || !parts[2].startsWith(folder + "/") || !parts[2].endsWith(".json"))
			return;
		String id = parts[1] + ":" + parts[2].substring(folder.length() + 1, parts[2].length() - 5);
		found.computeIfAbsent(id, k -> new ArrayList<>()).add(JsonParser.parseReader(reader).getAsJsonObject());
	}
}
