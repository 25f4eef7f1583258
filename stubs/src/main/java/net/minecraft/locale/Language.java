// Stand-in for the game (Minecraft): the en_us translations of every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.neoforged.fml.ModLoader;

public class Language {
	private static Language instance;
	private final Map<String, String> translations = new HashMap<>();

	public static synchronized Language getInstance() {
		if (instance == null) {
			instance = new Language();
			try {
				instance.load();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return instance;
	}

	private void load() throws IOException {
		for (Path root : ModLoader.classpathRoots()) {
			if (Files.isDirectory(root.resolve("assets"))) {
				try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(root.resolve("assets"))) {
					for (Path namespace : namespaces)
						if (Files.isRegularFile(namespace.resolve("lang/en_us.json")))
							try (InputStream in = Files.newInputStream(namespace.resolve("lang/en_us.json"))) {
								read(in);
							}
				}
			} else if (root.toString().endsWith(".jar") && Files.isRegularFile(root)) {
				try (ZipFile zip = new ZipFile(root.toFile())) {
					for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
						ZipEntry zipEntry = e.nextElement();
						if (zipEntry.getName().matches("assets/[^/]+/lang/en_us\\.json"))
							try (InputStream in = zip.getInputStream(zipEntry)) {
								read(in);
							}
					}
				}
			}
		}
	}

	private void read(InputStream in) {
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			// Values are stored as written, while the game's loader also rewrites %d and %f style
			// placeholders to %s.
			for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet())
				translations.put(e.getKey(), e.getValue().getAsString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getOrDefault(String key) {
		return translations.getOrDefault(key, key);
	}
}
