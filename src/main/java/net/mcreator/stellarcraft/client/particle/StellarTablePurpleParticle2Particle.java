/*
 * Creates the purple table particle for each spawn request. The provider keeps the sprite set, and
 * the constructor sets a 0.1 quad, a lifetime of five or six ticks, the spawn speed and one random
 * sprite. Gravity and block collision are both off. The base tick then advances and removes it, so
 * changing behaviour means changing the constructor values.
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
 * Small purple stellar table particle that keeps its spawn velocity and passes through blocks.
 */
public class StellarTablePurpleParticle2Particle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	public static StellarTablePurpleParticle2ParticleProvider provider(SpriteSet spriteSet) {
		return new StellarTablePurpleParticle2ParticleProvider(spriteSet);
	}

	public static class StellarTablePurpleParticle2ParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public StellarTablePurpleParticle2ParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			// typeIn is ignored; each particle gets the provider's sprite set plus the spawn
			// position and speed.
			return new StellarTablePurpleParticle2Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected StellarTablePurpleParticle2Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2F, 0.2F);
		// The drawn quad is half the 0.2 box; the box does not meet blocks because hasPhysics is
		// off.
		this.quadSize = 0.1F;
		// Lifetime is 6 plus a value in -1..0. The max keeps it at least one tick.
		this.lifetime = Math.max(1, 6 + (this.random.nextInt(2) - 1));
		this.gravity = 0.0F;
		this.hasPhysics = false;
		// The spawn speed is kept as is; with no gravity the particle flies straight.
		this.xd = vx * 1.0;
		this.yd = vy * 1.0;
		this.zd = vz * 1.0;
		this.pickSprite(spriteSet);
	}

	public int getLightColor(float partialTick) {
		// Fixed light value, so local darkness never changes how it looks.
		return 15728880;
	}

	public ParticleRenderType getRenderType() {
		// Rendered opaque from the particle sheet, so transparent texture pixels are cut, not
		// blended.
		return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
	}

	@Override
	public void tick() {
		super.tick();
	}
}
