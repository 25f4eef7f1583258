/*
 * Defines a brief particle and its provider, which builds one particle per spawn request from the
 * stored sprite set. Size, a 5–6 tick lifetime, zero gravity, disabled collision and unscaled
 * spawn velocity match StellarTableParticleParticle. The look differs only through the sprite set
 * the provider receives.
 */
package net.mcreator.stellarcraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class StellarTablePurpleParticleParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	public static StellarTablePurpleParticleParticleProvider provider(SpriteSet spriteSet) {
		return new StellarTablePurpleParticleParticleProvider(spriteSet);
	}

	public static class StellarTablePurpleParticleParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public StellarTablePurpleParticleParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new StellarTablePurpleParticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected StellarTablePurpleParticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2F, 0.2F);
		this.quadSize = 0.15F;
		// nextInt(2) yields 0 or 1, so the lifetime is 5 or 6 ticks, never shorter than 1.
		this.lifetime = Math.max(1, 6 + (this.random.nextInt(2) - 1));
		this.gravity = 0.0F;
		// With physics off, movement ignores block collision.
		this.hasPhysics = false;
		this.xd = vx * 1.0;
		this.yd = vy * 1.0;
		this.zd = vz * 1.0;
		// One sprite is chosen at creation, and tick leaves it unchanged.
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
