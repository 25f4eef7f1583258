/*
 * Declares a beneficial status effect with a fixed color value and no behavior of its own.
 */
package net.mcreator.stellarcraft.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class EffectofEnergyMobEffect extends MobEffect {
	public EffectofEnergyMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -256);
	}
}
