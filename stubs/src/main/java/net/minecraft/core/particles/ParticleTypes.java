// Stand-in for the game (Minecraft): the vanilla particle types the mod names.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
	public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = register("campfire_cosy_smoke");
	public static final SimpleParticleType TOTEM_OF_UNDYING = register("totem_of_undying");
	public static final SimpleParticleType PORTAL = register("portal");
	public static final SimpleParticleType EXPLOSION = register("explosion");

	private static SimpleParticleType register(String id) {
		// Every type here is registered with overrideLimiter false, while the game passes true for
		// some, such as explosion.
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace(id), new SimpleParticleType(false));
	}
}
