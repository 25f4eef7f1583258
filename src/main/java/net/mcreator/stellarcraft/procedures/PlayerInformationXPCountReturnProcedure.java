/*
 * Builds the experience line of the Stellar Book from a translated label and the point total
 * returned by PlayerInformationXPReturnProcedure, so non-players show 0.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class PlayerInformationXPCountReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The vanilla experience points the upgrade buttons spend.
		return (Component.translatable("procedures.gui.stellarbook.xp_count").getString() + new DecimalFormat("##").format(PlayerInformationXPReturnProcedure.execute(entity)));
	}
}
