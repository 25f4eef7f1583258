/*
 * Adds an upward push of 0.1 to the entity's motion; a null entity is ignored.
 */
package net.mcreator.stellarcraft.procedures;

import net.minecraft.world.entity.Entity;

public class WanderingStarSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.push(0, 0.1, 0);
	}
}
