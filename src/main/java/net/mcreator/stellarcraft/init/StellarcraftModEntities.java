/*
 * Registers every entity type of the mod and supplies the attributes its living types need. Each
 * constant is a holder, and its type is built lazily when the deferred register fires. Every type
 * is keyed by the mod id and its name and uses the MISC category with a fixed hitbox. Once the
 * types exist, the attribute creation event maps each living type to the attribute set its class
 * builds. A holder can only be read with get() after registration, which is why registerAttributes
 * reads the holders inside the event.
 */
package net.mcreator.stellarcraft.init;

import net.mcreator.stellarcraft.StellarcraftMod;
import net.mcreator.stellarcraft.entity.BlockGlowingOreResonanceEntity;
import net.mcreator.stellarcraft.entity.BlueWanderingStarEntity;
import net.mcreator.stellarcraft.entity.DarkOrbEntity;
import net.mcreator.stellarcraft.entity.DarkWanderingStarEntity;
import net.mcreator.stellarcraft.entity.FadedWanderingStarEntity;
import net.mcreator.stellarcraft.entity.FallingStarEntity;
import net.mcreator.stellarcraft.entity.RedWanderingStarEntity;
import net.mcreator.stellarcraft.entity.ShootingStarEntity;
import net.mcreator.stellarcraft.entity.SphereOfSpecialExperienceBadEntity;
import net.mcreator.stellarcraft.entity.SphereOfSpecialExperienceEliteEntity;
import net.mcreator.stellarcraft.entity.SphereOfSpecialExperienceEntity;
import net.mcreator.stellarcraft.entity.StarShotEntity;
import net.mcreator.stellarcraft.entity.WanderingMythicStarEntity;
import net.mcreator.stellarcraft.entity.YellowWanderingStarEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class StellarcraftModEntities {
	/**
	 * Entity types go into the vanilla entity type registry under the MODID namespace.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, StellarcraftMod.MODID);
	/**
	 * The hitbox is 0.4 by 0.4 blocks, and the MISC category keeps this type out of the natural
	 * spawning categories.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SphereOfSpecialExperienceEntity>> SPHERE_OF_SPECIAL_EXPERIENCE = register("sphere_of_special_experience",
			EntityType.Builder.<SphereOfSpecialExperienceEntity>of(SphereOfSpecialExperienceEntity::new, MobCategory.MISC).sized(0.4f, 0.4f));
	public static final DeferredHolder<EntityType<?>, EntityType<SphereOfSpecialExperienceBadEntity>> SPHERE_OF_SPECIAL_EXPERIENCE_BAD = register("sphere_of_special_experience_bad",
			EntityType.Builder.<SphereOfSpecialExperienceBadEntity>of(SphereOfSpecialExperienceBadEntity::new, MobCategory.MISC).sized(0.4f, 0.4f));
	public static final DeferredHolder<EntityType<?>, EntityType<SphereOfSpecialExperienceEliteEntity>> SPHERE_OF_SPECIAL_EXPERIENCE_ELITE = register("sphere_of_special_experience_elite",
			EntityType.Builder.<SphereOfSpecialExperienceEliteEntity>of(SphereOfSpecialExperienceEliteEntity::new, MobCategory.MISC).sized(0.4f, 0.4f));
	/**
	 * FALLING_STAR and every wandering star share a 0.5 by 0.5 hitbox.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<FallingStarEntity>> FALLING_STAR = register("falling_star",
			EntityType.Builder.<FallingStarEntity>of(FallingStarEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<YellowWanderingStarEntity>> YELLOW_WANDERING_STAR = register("yellow_wandering_star",
			EntityType.Builder.<YellowWanderingStarEntity>of(YellowWanderingStarEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<RedWanderingStarEntity>> RED_WANDERING_STAR = register("red_wandering_star",
			EntityType.Builder.<RedWanderingStarEntity>of(RedWanderingStarEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<BlueWanderingStarEntity>> BLUE_WANDERING_STAR = register("blue_wandering_star",
			EntityType.Builder.<BlueWanderingStarEntity>of(BlueWanderingStarEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<FadedWanderingStarEntity>> FADED_WANDERING_STAR = register("faded_wandering_star",
			EntityType.Builder.<FadedWanderingStarEntity>of(FadedWanderingStarEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<DarkWanderingStarEntity>> DARK_WANDERING_STAR = register("dark_wandering_star",
			EntityType.Builder.<DarkWanderingStarEntity>of(DarkWanderingStarEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	/**
	 * DARK_ORB has a 0.25 hitbox and no attribute entry in registerAttributes.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<DarkOrbEntity>> DARK_ORB = register("dark_orb",
			EntityType.Builder.<DarkOrbEntity>of(DarkOrbEntity::new, MobCategory.MISC).sized(0.25f, 0.25f));
	public static final DeferredHolder<EntityType<?>, EntityType<WanderingMythicStarEntity>> WANDERING_MYTHIC_STAR = register("wandering_mythic_star",
			EntityType.Builder.<WanderingMythicStarEntity>of(WanderingMythicStarEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<ShootingStarEntity>> SHOOTING_STAR = register("shooting_star",
			EntityType.Builder.<ShootingStarEntity>of(ShootingStarEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	/**
	 * STAR_SHOT is a thrown projectile rather than a living entity, so it needs no attribute entry
	 * below.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<StarShotEntity>> STAR_SHOT = register("star_shot",
			EntityType.Builder.<StarShotEntity>of(StarShotEntity::new, MobCategory.MISC).sized(0.25f, 0.25f));
	/**
	 * This type's hitbox is a full 1 by 1 block.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<BlockGlowingOreResonanceEntity>> BLOCK_GLOWING_ORE_RESONANCE = register("block_glowing_ore_resonance",
			EntityType.Builder.<BlockGlowingOreResonanceEntity>of(BlockGlowingOreResonanceEntity::new, MobCategory.MISC).sized(1f, 1f));

	/**
	 * The builder is captured now, but build runs only inside the supplier, when the register
	 * creates the entry.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// build needs the type's resource key, which is formed from MODID and the given name. For
		// example, star_shot becomes the key for MODID:star_shot in the entity type registry.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath(StellarcraftMod.MODID, registryname))));
	}

	/**
	 * Every living type needs its attributes before one can be created.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// get() is safe here because this event fires after entity types are registered.
		event.put(SPHERE_OF_SPECIAL_EXPERIENCE.get(), SphereOfSpecialExperienceEntity.createAttributes().build());
		event.put(SPHERE_OF_SPECIAL_EXPERIENCE_BAD.get(), SphereOfSpecialExperienceBadEntity.createAttributes().build());
		event.put(SPHERE_OF_SPECIAL_EXPERIENCE_ELITE.get(), SphereOfSpecialExperienceEliteEntity.createAttributes().build());
		event.put(FALLING_STAR.get(), FallingStarEntity.createAttributes().build());
		// Yellow, red and mythic all resolve to the inherited
		// WanderingStarEntity.createAttributes, so they share its speed, flying speed and health.
		event.put(YELLOW_WANDERING_STAR.get(), YellowWanderingStarEntity.createAttributes().build());
		event.put(RED_WANDERING_STAR.get(), RedWanderingStarEntity.createAttributes().build());
		event.put(BLUE_WANDERING_STAR.get(), BlueWanderingStarEntity.createAttributes().build());
		event.put(FADED_WANDERING_STAR.get(), FadedWanderingStarEntity.createAttributes().build());
		event.put(DARK_WANDERING_STAR.get(), DarkWanderingStarEntity.createAttributes().build());
		event.put(WANDERING_MYTHIC_STAR.get(), WanderingMythicStarEntity.createAttributes().build());
		// The shooting star's set has movement speed and health but no flying speed.
		event.put(SHOOTING_STAR.get(), ShootingStarEntity.createAttributes().build());
		event.put(BLOCK_GLOWING_ORE_RESONANCE.get(), BlockGlowingOreResonanceEntity.createAttributes().build());
	}
}
