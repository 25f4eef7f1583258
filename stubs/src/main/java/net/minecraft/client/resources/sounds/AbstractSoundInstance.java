// Stand-in for the game (Minecraft): the common fields of a client sound.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
	protected final ResourceLocation location;
	protected float volume = 1.0F;
	protected float pitch = 1.0F;
	protected boolean looping;
	protected int delay;
	protected boolean relative;

	/**
	 * The source and random arguments are ignored here, while the game's class stores both in
	 * fields.
	 */
	protected AbstractSoundInstance(SoundEvent event, SoundSource source, RandomSource random) {
		this.location = event == null ? null : event.location();
	}

	@Override
	public ResourceLocation getLocation() {
		return location;
	}
}
