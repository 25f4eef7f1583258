// Stand-in for the game (Minecraft): a sound ticked every client tick until it stops.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
	boolean isStopped();

	void tick();
}
