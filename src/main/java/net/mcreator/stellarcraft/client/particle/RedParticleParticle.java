/*
 * Client-side particle: the nested provider builds one per spawn request using the sprite set it
 * holds. The constructor fixes size, lifetime, speed and one random sprite, and the inherited tick
 * then moves and removes it.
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
 * Small red spark; floats without gravity and collides with blocks.
 */
public class RedParticleParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	public static RedParticleParticleProvider provider(SpriteSet spriteSet) {
		return new RedParticleParticleProvider(spriteSet);
	}

	public static class RedParticleParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public RedParticleParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new RedParticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected RedParticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2F, 0.2F);
		// This is the drawn size, and it is set apart from the 0.2 collision box above.
		this.quadSize = 0.1F;
		// Lifetime is 20 plus a value in -10..9. The max keeps it at least one tick.
		this.lifetime = Math.max(1, 20 + (this.random.nextInt(20) - 10));
		this.gravity = 0.0F;
		this.hasPhysics = true;
		// The 1.0 factor keeps spawn speed as given, so 0.05 stays 0.05 blocks per tick until the
		// base tick damps it.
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
