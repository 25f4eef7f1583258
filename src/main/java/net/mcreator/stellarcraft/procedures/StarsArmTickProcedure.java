/*
 * Applies a star item's effect to an entity and does the same as the attack procedure. Red, yellow
 * and blue stars set it on fire for 1, 2 and 3 seconds, and a dark star gives a living entity 20
 * ticks of Wither I. A null entity or any other item does nothing.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class StarsArmTickProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getItem() == StellarcraftModItems.RED_STAR.get()) {
			entity.igniteForSeconds(1);
		} else if (itemstack.getItem() == StellarcraftModItems.YELLOW_STAR.get()) {
			entity.igniteForSeconds(2);
		} else if (itemstack.getItem() == StellarcraftModItems.BLUE_STAR.get()) {
			entity.igniteForSeconds(3);
		} else if (itemstack.getItem() == StellarcraftModItems.DARK_STAR.get()) {
			// Fire applies to any entity, but Wither is added only to living entities and only on
			// the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.WITHER, 20, 0));
		}
	}
}
