// Stand-in for the game (Minecraft): a sound played on the client.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
	static RandomSource createUnseededRandom() {
		return RandomSource.create();
	}

	ResourceLocation getLocation();
}
