/*
 * Defines a slow, drifting particle together with the provider that spawns it. The provider builds
 * one particle per spawn request, using the sprite set it was given. The constructor fixes a small
 * size, a randomized lifetime, no gravity and block collision. Velocity is cut to a tenth of the
 * speed passed at spawn.
 */
package net.mcreator.stellarcraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class DarkOrbParticleParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	public static DarkOrbParticleParticleProvider provider(SpriteSet spriteSet) {
		return new DarkOrbParticleParticleProvider(spriteSet);
	}

	public static class DarkOrbParticleParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public DarkOrbParticleParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new DarkOrbParticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected DarkOrbParticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2F, 0.2F);
		this.quadSize = 0.15F;
		// nextInt(40) yields 0 to 39, so the lifetime is 20 to 59 ticks. Math.max keeps it at
		// least 1.
		this.lifetime = Math.max(1, 40 + (this.random.nextInt(40) - 20));
		this.gravity = 0.0F;
		this.hasPhysics = true;
		this.xd = vx * 0.1;
		this.yd = vy * 0.1;
		this.zd = vz * 0.1;
		// One sprite is picked from the set at creation, and tick does not change it afterward.
		this.pickSprite(spriteSet);
	}

	public int getLightColor(float partialTick) {
		// This is a fixed value, so the particle's lighting does not depend on where it is.
		return 15728880;
	}

	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
	}

	@Override
	public void tick() {
		super.tick();
	}
}
