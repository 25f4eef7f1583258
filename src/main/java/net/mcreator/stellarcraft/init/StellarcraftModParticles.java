/*
 * Binds a client-side particle provider to each particle type declared in
 * StellarcraftModParticleTypes when the client collects particle providers. Every call passes the
 * registered type together with a provider factory that receives the sprite set for that type's id
 * and uses it to build particle instances whenever the type is spawned on the client. A type
 * without a binding here produces no particle on the client, because the engine finds no provider
 * for it. The method reads the types through their holders instead of keeping its own instances,
 * so the pairing stays tied to the registered objects.
 */
package net.mcreator.stellarcraft.init;

import net.mcreator.stellarcraft.client.particle.BasicBlueStarParticleParticle;
import net.mcreator.stellarcraft.client.particle.BasicDarkStarParticleParticle;
import net.mcreator.stellarcraft.client.particle.BasicFadedStarParticleParticle;
import net.mcreator.stellarcraft.client.particle.BasicRedStarParticleParticle;
import net.mcreator.stellarcraft.client.particle.BasicYellowStarParticleParticle;
import net.mcreator.stellarcraft.client.particle.BlackParticleStarParticle;
import net.mcreator.stellarcraft.client.particle.BlueParticleParticle;
import net.mcreator.stellarcraft.client.particle.BlueParticleStarParticle;
import net.mcreator.stellarcraft.client.particle.DarkOrbParticleParticle;
import net.mcreator.stellarcraft.client.particle.GrayParticleStarParticle;
import net.mcreator.stellarcraft.client.particle.MythicStarParticleParticle;
import net.mcreator.stellarcraft.client.particle.RedParticleParticle;
import net.mcreator.stellarcraft.client.particle.RedParticleStarParticle;
import net.mcreator.stellarcraft.client.particle.ShotYellowStarParticleParticle;
import net.mcreator.stellarcraft.client.particle.SphereSocExpBadTextureParticle;
import net.mcreator.stellarcraft.client.particle.SphereSocExpEliteTextureParticle;
import net.mcreator.stellarcraft.client.particle.SphereSocExpLargeTextureParticle;
import net.mcreator.stellarcraft.client.particle.SphereSocExpSmallTextureParticle;
import net.mcreator.stellarcraft.client.particle.SphereSocExpTextureParticle;
import net.mcreator.stellarcraft.client.particle.StellarTableParticle2Particle;
import net.mcreator.stellarcraft.client.particle.StellarTableParticleParticle;
import net.mcreator.stellarcraft.client.particle.StellarTablePurpleParticle2Particle;
import net.mcreator.stellarcraft.client.particle.StellarTablePurpleParticleParticle;
import net.mcreator.stellarcraft.client.particle.YellowParticleStarParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

/**
 * Dist.CLIENT keeps this class from loading on a dedicated server, where the client particle
 * classes it imports are not available.
 */
@EventBusSubscriber(Dist.CLIENT)
public class StellarcraftModParticles {
	/**
	 * The sprite set handed to each provider is filled from the particle description JSON with the
	 * same id under the mod's particle assets, so every type listed here needs one.
	 */
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// get() resolves the holder to the registered type; it works here because particle types
		// are registered before this event fires, and it would throw if the holder were still
		// unbound.
		event.registerSpriteSet(StellarcraftModParticleTypes.SPHERE_SOC_EXP_TEXTURE.get(), SphereSocExpTextureParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.BLUE_PARTICLE.get(), BlueParticleParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.SPHERE_SOC_EXP_SMALL_TEXTURE.get(), SphereSocExpSmallTextureParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.SPHERE_SOC_EXP_LARGE_TEXTURE.get(), SphereSocExpLargeTextureParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.SPHERE_SOC_EXP_BAD_TEXTURE.get(), SphereSocExpBadTextureParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.SPHERE_SOC_EXP_ELITE_TEXTURE.get(), SphereSocExpEliteTextureParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.RED_PARTICLE.get(), RedParticleParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.BASIC_YELLOW_STAR_PARTICLE.get(), BasicYellowStarParticleParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.BASIC_RED_STAR_PARTICLE.get(), BasicRedStarParticleParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.BASIC_BLUE_STAR_PARTICLE.get(), BasicBlueStarParticleParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.BASIC_FADED_STAR_PARTICLE.get(), BasicFadedStarParticleParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.BASIC_DARK_STAR_PARTICLE.get(), BasicDarkStarParticleParticle::provider);
		// The order of these calls has no effect, since each pairing is keyed only by its type;
		// adding a particle means adding both a holder in StellarcraftModParticleTypes and a line
		// here.
		event.registerSpriteSet(StellarcraftModParticleTypes.BLUE_PARTICLE_STAR.get(), BlueParticleStarParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.YELLOW_PARTICLE_STAR.get(), YellowParticleStarParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.RED_PARTICLE_STAR.get(), RedParticleStarParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.GRAY_PARTICLE_STAR.get(), GrayParticleStarParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.BLACK_PARTICLE_STAR.get(), BlackParticleStarParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.DARK_ORB_PARTICLE.get(), DarkOrbParticleParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.MYTHIC_STAR_PARTICLE.get(), MythicStarParticleParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.STELLAR_TABLE_PARTICLE.get(), StellarTableParticleParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.STELLAR_TABLE_PARTICLE_2.get(), StellarTableParticle2Particle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.STELLAR_TABLE_PURPLE_PARTICLE.get(), StellarTablePurpleParticleParticle::provider);
		event.registerSpriteSet(StellarcraftModParticleTypes.STELLAR_TABLE_PURPLE_PARTICLE_2.get(), StellarTablePurpleParticle2Particle::provider);
		// The referenced provider method must take a SpriteSet and return a provider for
		// SimpleParticleType, or this line does not compile.
		event.registerSpriteSet(StellarcraftModParticleTypes.SHOT_YELLOW_STAR_PARTICLE.get(), ShotYellowStarParticleParticle::provider);
	}
}
