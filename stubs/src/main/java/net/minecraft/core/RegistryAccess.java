// Stand-in for the game (Minecraft): access to every registry (one shared set in this host).
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
	RegistryAccess EMPTY = new RegistryAccess() {
	};

	@Override
	default <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
		return Optional.of(Registry.getOrCreate(key));
	}

	@Override
	default <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
		return Registry.getOrCreate(key);
	}
}
