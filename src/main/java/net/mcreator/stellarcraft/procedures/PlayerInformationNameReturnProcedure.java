/*
 * Builds the name label plus the entity's display name text; a null entity gives an empty string.
 */
package net.mcreator.stellarcraft.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class PlayerInformationNameReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (Component.translatable("procedures.gui.stellarbook.name_entity").getString() + entity.getDisplayName().getString());
	}
}
