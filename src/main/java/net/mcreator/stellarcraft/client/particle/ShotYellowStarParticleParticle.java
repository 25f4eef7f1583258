/*
 * Client-side particle: the nested provider builds one per spawn request using the sprite set it
 * holds. The constructor fixes size, a lifetime of four to seven ticks, slowed speed and one
 * random sprite, and the inherited tick then moves and removes it.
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
 * Yellow star-shot particle; floats without gravity and collides with blocks.
 */
public class ShotYellowStarParticleParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	public static ShotYellowStarParticleParticleProvider provider(SpriteSet spriteSet) {
		return new ShotYellowStarParticleParticleProvider(spriteSet);
	}

	public static class ShotYellowStarParticleParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public ShotYellowStarParticleParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new ShotYellowStarParticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected ShotYellowStarParticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2F, 0.2F);
		// This is the drawn size, and it is set apart from the 0.2 collision box above.
		this.quadSize = 0.15F;
		// Lifetime is 6 plus a value in -2..1. The max keeps it at least one tick.
		this.lifetime = Math.max(1, 6 + (this.random.nextInt(4) - 2));
		this.gravity = 0.0F;
		this.hasPhysics = true;
		// Speeds are cut to 10%, so a spawn speed of 1.0 becomes 0.1 blocks per tick before the
		// base tick damps it.
		this.xd = vx * 0.1;
		this.yd = vy * 0.1;
		this.zd = vz * 0.1;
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
