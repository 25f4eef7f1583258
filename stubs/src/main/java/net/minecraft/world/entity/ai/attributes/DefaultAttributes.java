// Stand-in for the game (Minecraft): attribute suppliers per entity type (vanilla + EntityAttributeCreationEvent).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
		if (SUPPLIERS.isEmpty()) {
			SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().build());
			SUPPLIERS.put(EntityType.ZOMBIE, Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.23).add(Attributes.ATTACK_DAMAGE, 3).add(Attributes.ARMOR, 2).build());
			SUPPLIERS.put(EntityType.COW, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 10).add(Attributes.MOVEMENT_SPEED, 0.2).build());
			SUPPLIERS.put(EntityType.ENDER_DRAGON, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 200).build());
			SUPPLIERS.put(EntityType.WITHER, Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 300).add(Attributes.MOVEMENT_SPEED, 0.6).add(Attributes.ARMOR, 4).build());
		}
		AttributeSupplier s = SUPPLIERS.get(type);
		// An unlisted type gets plain living attributes here, while the game has no supplier for
		// it; Zombie also lacks the game's follow range 35, and Wither its follow range 40 and
		// flying speed 0.6.
		return s != null ? s : LivingEntity.createLivingAttributes().build();
	}

	public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
		getSupplier(type);
		SUPPLIERS.put(type, supplier);
	}
}
