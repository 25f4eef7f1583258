// Stand-in for the game (Minecraft): a particle drawn as one quad.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SingleQuadParticle extends Particle {
	/**
	 * Fixed at 0.1 here; Minecraft picks a random size from 0.1 to 0.2.
	 */
	protected float quadSize = 0.1F;

	protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}
}
