// Stand-in for the game (Minecraft): the client sound manager; prints each sound played, ticks tickable ones.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.server.Main;

public class SoundManager {
	private final List<TickableSoundInstance> tickable = new ArrayList<>();

	/**
	 * This only prints the location and never plays audio, unlike the game's SoundManager.
	 */
	public void play(SoundInstance sound) {
		Main.print("[sound] " + sound.getLocation());
		if (sound instanceof TickableSoundInstance t)
			tickable.add(t);
	}

	public void tick() {
		for (TickableSoundInstance sound : new ArrayList<>(tickable)) {
			if (!sound.isStopped())
				sound.tick();
			if (sound.isStopped())
				tickable.remove(sound);
		}
	}
}
