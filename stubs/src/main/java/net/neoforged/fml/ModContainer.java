// Stand-in for the game (NeoForge): a loaded mod with its own event bus and configs.
package net.neoforged.fml;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

public class ModContainer {
	private final String modId;
	private final IEventBus eventBus = BusBuilder.builder().build();

	public ModContainer(String modId) {
		this.modId = modId;
	}

	public String getModId() {
		return modId;
	}

	public IEventBus getEventBus() {
		return eventBus;
	}

	public void registerConfig(ModConfig.Type type, IConfigSpec spec) {
		ConfigTracker.register(new ModConfig(type, spec, modId + "-" + type.name().toLowerCase(java.util.Locale.ROOT) + ".toml"));
	}
}
