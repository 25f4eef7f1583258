/*
 * Builds the health label plus max health with no decimals; DecimalFormat rounds half-even, so
 * 26.5 shows 26, and a non-living entity shows -1.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class PlayerInformationHealthReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (Component.translatable("procedures.gui.stellarbook.health").getString()
				+ new DecimalFormat("##").format(((entity instanceof LivingEntity _lv) ? _lv.getMaxHealth() : -1)));
	}
}
