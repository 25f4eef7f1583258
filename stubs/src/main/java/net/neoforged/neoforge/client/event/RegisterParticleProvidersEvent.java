// Stand-in for the game (NeoForge): creates the particle providers; inert, the sprite sets are empty.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
	private static final SpriteSet SPRITES = new SpriteSet() {
	};

	public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
		// Creates the provider once with an empty sprite set and discards it, while NeoForge
		// registers it.
		registration.create(SPRITES);
	}
}
