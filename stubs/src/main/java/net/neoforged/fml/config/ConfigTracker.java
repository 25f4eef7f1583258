// Stand-in for the game (NeoForge): loads the registered server configs from TOML files (written with defaults when absent).
package net.neoforged.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ConfigTracker {
	private static final List<ModConfig> CONFIGS = new ArrayList<>();

	public static void register(ModConfig config) {
		CONFIGS.add(config);
	}

	public static void loadServerConfigs(Path serverConfigDir) {
		for (ModConfig config : CONFIGS) {
			// Unlike NeoForge, which also loads common, client and startup configs, this stub
			// loads only SERVER ones.
			if (config.getType() != ModConfig.Type.SERVER)
				continue;
			try {
				Files.createDirectories(serverConfigDir);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			try (CommentedFileConfig file = CommentedFileConfig.builder(serverConfigDir.resolve(config.getFileName()), TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
				file.load();
				if (config.getSpec().acceptConfig(file))
					file.save();
			}
		}
	}
}
