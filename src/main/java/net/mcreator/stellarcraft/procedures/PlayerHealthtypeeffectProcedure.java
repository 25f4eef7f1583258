/*
 * Maps the entity's state to a code by first match: Wither 2, Poison 3, frozen at least 140 ticks
 * 4, Absorption 5, otherwise 1; null gives 0.
 */
package net.mcreator.stellarcraft.procedures;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class PlayerHealthtypeeffectProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double Effect_number = 0;
		// Order decides overlaps: a withered, poisoned entity gets 2.
		if (entity instanceof LivingEntity _livEnt_18 && _livEnt_18.hasEffect(MobEffects.WITHER)) {
			Effect_number = 2;
		} else if (entity instanceof LivingEntity _livEnt_18 && _livEnt_18.hasEffect(MobEffects.POISON)) {
			Effect_number = 3;
		} else if (entity.getTicksFrozen() >= 140) {
			Effect_number = 4;
		} else if (entity instanceof LivingEntity _livEnt_38 && _livEnt_38.hasEffect(MobEffects.ABSORPTION)) {
			Effect_number = 5;
		} else {
			Effect_number = 1;
		}
		return Effect_number;
	}
}
