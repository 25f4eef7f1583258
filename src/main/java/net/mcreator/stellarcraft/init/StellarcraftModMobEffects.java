/*
 * Registers two mob effects under "stellarcraft" through a deferred register. Each effect is built
 * from its own class when the registry fires.
 */
package net.mcreator.stellarcraft.init;

import net.mcreator.stellarcraft.potion.EffectofEnergyMobEffect;
import net.mcreator.stellarcraft.potion.EffectofInfinityEnergyMobEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StellarcraftModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "stellarcraft");
	/**
	 * Holders are Holder<MobEffect>, which is the form MobEffectInstance takes when the effect is
	 * applied.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> EFFECTOF_ENERGY = REGISTRY.register("effectof_energy", () -> new EffectofEnergyMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> EFFECTOF_INFINITY_ENERGY = REGISTRY.register("effectof_infinity_energy", () -> new EffectofInfinityEnergyMobEffect());
}
