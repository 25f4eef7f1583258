/*
 * Formats the entity's armor value as whole-number text for the armor bar; a null entity yields an
 * empty string.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ArmorbarProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The armor value; a non-living entity shows "0".
		return new DecimalFormat("##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getArmorValue() : 0);
	}
}
