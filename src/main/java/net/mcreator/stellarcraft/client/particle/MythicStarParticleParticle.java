/*
 * Defines a short-lived, enlarged star particle and its provider, which builds one particle per
 * spawn request from the stored sprite set. The constructor fixes a quad three times the usual
 * size, a lifetime of only a few ticks, no gravity and block collision. Velocity is kept at 0.3 of
 * the speed passed at spawn.
 */
package net.mcreator.stellarcraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class MythicStarParticleParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	public static MythicStarParticleParticleProvider provider(SpriteSet spriteSet) {
		return new MythicStarParticleParticleProvider(spriteSet);
	}

	public static class MythicStarParticleParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public MythicStarParticleParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new MythicStarParticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected MythicStarParticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2F, 0.2F);
		// Three times the 0.15 size that several of the other particles use.
		this.quadSize = 0.15F * 3;
		// nextInt(2) yields 0 or 1, so the lifetime is 2 or 3 ticks.
		this.lifetime = Math.max(1, 3 + (this.random.nextInt(2) - 1));
		this.gravity = 0.0F;
		// With physics on, the particle's movement collides with blocks.
		this.hasPhysics = true;
		this.xd = vx * 0.3;
		this.yd = vy * 0.3;
		this.zd = vz * 0.3;
		// One sprite is chosen at creation and stays for the particle's short life.
		this.pickSprite(spriteSet);
	}

	public int getLightColor(float partialTick) {
		// A fixed light value, so brightness does not vary with the surroundings.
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
