/*
 * Declares a beneficial status effect with its own fixed color value; it adds no tick or apply
 * logic.
 */
package net.mcreator.stellarcraft.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class EffectofInfinityEnergyMobEffect extends MobEffect {
	public EffectofInfinityEnergyMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -154);
	}
}
