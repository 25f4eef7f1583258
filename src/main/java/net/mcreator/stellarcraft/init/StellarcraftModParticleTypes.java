/*
 * Declares the mod's custom particle types under the stellarcraft namespace through one deferred
 * register, so each type object is built only when the particle-type registry is filled, not when
 * the class loads. Each public holder is the handle other code uses to spawn its particle or, as
 * in StellarcraftModParticles, to attach a client sprite provider. Calling get() on a holder works
 * only after the register has been attached to the mod event bus and registration has run. All
 * entries are plain SimpleParticleType with no extra data and differ only in the boolean passed to
 * the constructor.
 */
package net.mcreator.stellarcraft.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StellarcraftModParticleTypes {
	/**
	 * Collects the suppliers below and invokes each one only when the particle-type registry is
	 * populated; each string becomes the id stellarcraft:<name>, so it must stay a lowercase
	 * resource path.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "stellarcraft");
	/**
	 * true sets the type's override-limiter flag, so the client spawns these particles even where
	 * its particle setting or the distance from the camera would normally skip them; renaming an
	 * entry also changes the id its particle JSON is looked up by.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SPHERE_SOC_EXP_TEXTURE = REGISTRY.register("sphere_soc_exp_texture", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLUE_PARTICLE = REGISTRY.register("blue_particle", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SPHERE_SOC_EXP_SMALL_TEXTURE = REGISTRY.register("sphere_soc_exp_small_texture", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SPHERE_SOC_EXP_LARGE_TEXTURE = REGISTRY.register("sphere_soc_exp_large_texture", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SPHERE_SOC_EXP_BAD_TEXTURE = REGISTRY.register("sphere_soc_exp_bad_texture", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SPHERE_SOC_EXP_ELITE_TEXTURE = REGISTRY.register("sphere_soc_exp_elite_texture", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> RED_PARTICLE = REGISTRY.register("red_particle", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BASIC_YELLOW_STAR_PARTICLE = REGISTRY.register("basic_yellow_star_particle", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BASIC_RED_STAR_PARTICLE = REGISTRY.register("basic_red_star_particle", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BASIC_BLUE_STAR_PARTICLE = REGISTRY.register("basic_blue_star_particle", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BASIC_FADED_STAR_PARTICLE = REGISTRY.register("basic_faded_star_particle", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BASIC_DARK_STAR_PARTICLE = REGISTRY.register("basic_dark_star_particle", () -> new SimpleParticleType(true));
	/**
	 * false leaves the normal limits in force, so these star types can be dropped on minimal
	 * particle settings or far from the camera.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLUE_PARTICLE_STAR = REGISTRY.register("blue_particle_star", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> YELLOW_PARTICLE_STAR = REGISTRY.register("yellow_particle_star", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> RED_PARTICLE_STAR = REGISTRY.register("red_particle_star", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> GRAY_PARTICLE_STAR = REGISTRY.register("gray_particle_star", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLACK_PARTICLE_STAR = REGISTRY.register("black_particle_star", () -> new SimpleParticleType(false));
	/**
	 * The dark orb and mythic star types return to true and bypass the limiter like the sphere and
	 * basic star types above.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DARK_ORB_PARTICLE = REGISTRY.register("dark_orb_particle", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> MYTHIC_STAR_PARTICLE = REGISTRY.register("mythic_star_particle", () -> new SimpleParticleType(true));
	/**
	 * The stellar table types and the shot star type use false and follow the client's particle
	 * limits.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> STELLAR_TABLE_PARTICLE = REGISTRY.register("stellar_table_particle", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> STELLAR_TABLE_PARTICLE_2 = REGISTRY.register("stellar_table_particle_2", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> STELLAR_TABLE_PURPLE_PARTICLE = REGISTRY.register("stellar_table_purple_particle", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> STELLAR_TABLE_PURPLE_PARTICLE_2 = REGISTRY.register("stellar_table_purple_particle_2", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SHOT_YELLOW_STAR_PARTICLE = REGISTRY.register("shot_yellow_star_particle", () -> new SimpleParticleType(false));
}
