// Stand-in for the game (Minecraft): a client particle; inert, nothing simulates it.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
	protected final ClientLevel level;
	protected final RandomSource random = RandomSource.create();
	protected double x, y, z, xd, yd, zd;
	protected int age, lifetime;
	protected float gravity, bbWidth = 0.6F, bbHeight = 1.8F;
	protected boolean hasPhysics = true, removed;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	protected void setSize(float width, float height) {
		bbWidth = width;
		bbHeight = height;
	}

	public void tick() {
		// Only the age advances here; Minecraft also applies gravity and velocity and moves the
		// particle.
		if (age++ >= lifetime)
			removed = true;
	}

	public abstract ParticleRenderType getRenderType();
}
