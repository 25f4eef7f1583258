// Stand-in for the game (Minecraft): particle parameters.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}
