/*
 * On each damage event, just before health is reduced, the handler caps the damage and passes it
 * to execute. execute adds it to the attacker's running total, but only on bosses. Totals are
 * doubles keyed by the attacker's UUID string, so repeated hits accumulate and each player's total
 * stays separate.
 */
package net.mcreator.stellarcraft.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

/**
 * Adds up the damage each player deals to a boss under "<player uuid>_PlayerDamaged" in the
 * boss's persistent data, which the orb drop and the dragon reset read.
 */
@EventBusSubscriber
public class BossDamageRecordProcedure {
	@SubscribeEvent
	public static void onEntityDamaged(LivingDamageEvent.Pre event) {
		// Just before the health drops, so a hit counts only up to the health the boss has left.
		execute(event.getEntity(), event.getSource().getEntity(), Math.min(event.getNewDamage(), event.getEntity().getHealth()));
	}

	public static void execute(Entity entity, Entity sourceentity, double amount) {
		if (entity == null || sourceentity == null)
			return;
		// Only damage credited to a player counts, including an indirect source such as their
		// projectile, and only on entity types in the stellarcraft:difficulty_type/boss tag.
		if (sourceentity instanceof Player && entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("stellarcraft:difficulty_type/boss")))) {
			// This is a read-modify-write where a missing key reads as 0. A first hit of 7 stores
			// 7, and a second hit of 5 stores 12.
			entity.getPersistentData().putDouble((sourceentity.getStringUUID() + "_PlayerDamaged"), entity.getPersistentData().getDoubleOr((sourceentity.getStringUUID() + "_PlayerDamaged"), 0) + amount);
		}
	}
}
