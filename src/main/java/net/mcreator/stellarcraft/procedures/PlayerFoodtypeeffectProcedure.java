/*
 * Maps the entity's state to a code: 2 with the Hunger effect, 1 otherwise, 0 for a null entity.
 */
package net.mcreator.stellarcraft.procedures;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class PlayerFoodtypeeffectProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double Effect_number = 0;
		if (entity instanceof LivingEntity _livEnt_17 && _livEnt_17.hasEffect(MobEffects.HUNGER)) {
			Effect_number = 2;
		} else {
			Effect_number = 1;
		}
		return Effect_number;
	}
}
