/*
 * Client-side particle: the nested provider builds one per spawn request using the sprite set it
 * holds. The constructor fixes a short life, unscaled speed and one random sprite, with block
 * collision off. The inherited tick then moves and removes it.
 */
package net.mcreator.stellarcraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Large sphere of special experience, drawn anew every tick at the sphere, so it lives one or two ticks and does not move.
 */
public class SphereSocExpLargeTextureParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	public static SphereSocExpLargeTextureParticleProvider provider(SpriteSet spriteSet) {
		return new SphereSocExpLargeTextureParticleProvider(spriteSet);
	}

	public static class SphereSocExpLargeTextureParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public SphereSocExpLargeTextureParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new SphereSocExpLargeTextureParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected SphereSocExpLargeTextureParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2F, 0.2F);
		this.quadSize = 0.25F;
		// Lifetime is 2 plus a value in -1..0. The max keeps it at least one tick.
		this.lifetime = Math.max(1, 2 + (this.random.nextInt(2) - 1));
		this.gravity = 0.0F;
		// With physics off, the base move step skips block collision, so the quad can overlap
		// blocks or pass through them.
		this.hasPhysics = false;
		// The 1.0 factor keeps spawn speed unchanged, so a spawn request with zero speed gives a
		// quad that stays put.
		this.xd = vx * 1.0;
		this.yd = vy * 1.0;
		this.zd = vz * 1.0;
		// One sprite is chosen here and nothing later swaps it, so the texture does not animate.
		this.pickSprite(spriteSet);
	}

	/**
	 * Packs full block and sky light, so it draws fully bright even in darkness.
	 */
	public int getLightColor(float partialTick) {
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
