/*
 * Awards special experience orbs when a living entity dies at a player's hand. The death handler
 * passes the dead entity, its position and the damage source's entity into the private execute.
 * That method filters the kill, picks the players to reward and looks for a Stellar book on each
 * one to decide how many orbs to try. It then spawns the orbs and writes each orb's experience
 * amount and type into its entity data. Ordinary kills spawn orbs at the death position for the
 * killer alone, while boss kills spawn them at each damaging player's position, scaled by that
 * player's recorded damage.
 */
package net.mcreator.stellarcraft.procedures;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.entity.SphereOfSpecialExperienceEntity;
import net.mcreator.stellarcraft.init.StellarcraftModEntities;
import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Registered on the event bus so the static handler below is called for posted LivingDeathEvents.
 */
@EventBusSubscriber
public class SOSEDropKillMobsProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event.getEntity() != null) {
			// The source entity is whatever caused the damage and can be null when no entity did;
			// execute then returns without doing anything.
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity(), event.getSource().getEntity());
		}
	}

	/**
	 * Entry point without an event; it behaves exactly like the death-handler path because the
	 * event argument is never read.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		execute(null, world, x, y, z, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		ItemStack Item_Active = ItemStack.EMPTY;
		double difficulty_multiplier = 0;
		double sexp_count_base = 0;
		double sexp_object_count = 0;
		double x_value_set = 0;
		double y_value_set = 0;
		double z_value_set = 0;
		double sexp_been_spawned = 0;
		Entity orb_entity = null;
		// A reward needs a killer who is a player not in creative mode and a victim that is not a
		// baby. The victim must also be boss-tagged, or else the player's kill counter must be
		// below 50 and a 50% roll must pass; && binds tighter than || so the roll applies only to
		// non-bosses.
		if (sourceentity instanceof Player && !((sourceentity instanceof Player _plr5 ? _plr5.getAbilities().instabuild : false)) && (sourceentity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Kill_Mobs_Count < 50
				&& Math.random() < 0.5
				|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("stellarcraft:difficulty_type/boss")))) && !(entity instanceof LivingEntity _livEnt42 && _livEnt42.isBaby())) {
			// A boss rewards a copy of the player list; any other kill rewards only the killer.
			for (Entity entityiterator : entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("stellarcraft:difficulty_type/boss"))) ? new ArrayList<>(world.players()) : List.of(sourceentity)) {
				// Reset for each player so a book found on one player does not carry over to the
				// next; an air stack has no custom data, so orb mastery reads as off.
				Item_Active = new ItemStack(Blocks.AIR).copy();
				if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("stellarcraft:difficulty_type/boss")))) {
					// Players with no positive damage stored on the boss under their UUID key plus
					// "_PlayerDamaged" get nothing.
					if (entity.getPersistentData().getDoubleOr((entityiterator.getStringUUID() + "_PlayerDamaged"), 0) <= 0) {
						continue;
					}
				}
				// The book is looked up in the main hand, then the offhand, then the first
				// matching slot of the entity's item handler capability; only copies are kept, so
				// reading them never changes the held stack.
				if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
					Item_Active = (entityiterator instanceof LivingEntity _livEnt49 ? _livEnt49.getMainHandItem() : ItemStack.EMPTY).copy();
				} else if ((entityiterator instanceof LivingEntity _livEnt52 ? _livEnt52.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
					Item_Active = (entityiterator instanceof LivingEntity _livEnt59 ? _livEnt59.getOffhandItem() : ItemStack.EMPTY).copy();
				} else {
					if (entityiterator.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerIter) {
						for (int _idx = 0; _idx < _modHandlerIter.getSlots(); _idx++) {
							ItemStack itemstackiterator = _modHandlerIter.getStackInSlot(_idx).copy();
							if (itemstackiterator.getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
								Item_Active = itemstackiterator.copy();
								break;
							}
						}
					}
				}
				if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("stellarcraft:difficulty_type/boss")))) {
					x_value_set = entityiterator.getX();
					y_value_set = entityiterator.getY();
					z_value_set = entityiterator.getZ();
				} else {
					x_value_set = x;
					y_value_set = y;
					z_value_set = z;
				}
				// Orb attempts are 1 plus the player's OrbMastery level, but only when the found
				// book has OrbMastery active; for example, level 3 allows up to 4 orbs.
				if (Item_Active.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("OrbMastery_active", false)) {
					sexp_object_count = 1 + entityiterator.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_OrbMastery_Level;
				} else {
					sexp_object_count = 1;
				}
				sexp_been_spawned = 0;
				for (int index0 = 0; index0 < (int) (sexp_object_count); index0++) {
					sexp_been_spawned = sexp_been_spawned + 1;
					// The first orb always spawns, each further one only with a 30% chance
					if (!(Math.random() < 0.3) && !(sexp_been_spawned == 1)) {
						// One failed roll ends the loop, so with 4 attempts all four orbs spawn
						// only with chance 0.3 cubed, about 2.7%.
						break;
					}
					// Spawning happens only on a server level, at the block containing the chosen
					// position.
					orb_entity = world instanceof ServerLevel _level ? StellarcraftModEntities.SPHERE_OF_SPECIAL_EXPERIENCE.get().spawn(_level, BlockPos.containing(x_value_set, y_value_set, z_value_set), EntitySpawnReason.MOB_SUMMONED) : null;
					// The random start velocity has horizontal parts in [-0.1, 0.1) and a vertical
					// part in [0, 0.2), so the orbs scatter and rise.
					orb_entity.push(Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), 0, 0.2), Mth.nextDouble(RandomSource.create(), -0.1, 0.1));
					// The base is 1 to 3 inclusive and is also stored below as the orb's sphere
					// type, so the type always equals the base used for the amount.
					sexp_count_base = Mth.nextInt(RandomSource.create(), 1, 3);
					if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("stellarcraft:difficulty_type/boss")))) {
						// The first matching tier wins: boss 20, level3 5, level2 2, level1 1.5,
						// an untagged Animal 0.5, anything else 1.
						difficulty_multiplier = 20;
					} else if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("stellarcraft:difficulty_type/level3")))) {
						difficulty_multiplier = 5;
					} else if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("stellarcraft:difficulty_type/level2")))) {
						difficulty_multiplier = 2;
					} else if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("stellarcraft:difficulty_type/level1")))) {
						difficulty_multiplier = 1.5;
					} else if (entity instanceof Animal) {
						difficulty_multiplier = 0.5;
					} else {
						difficulty_multiplier = 1;
					}
					if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("stellarcraft:difficulty_type/boss")))) {
						// A boss orb takes the normal rounded-up amount times this player's
						// recorded damage divided by the boss's max health, then truncates it. For
						// example, max health 200, armor 0, base 1 gives ceil(1·200/20·20) = 200,
						// and 50 damage gives 200·0.25 = 50.
						if (orb_entity instanceof SphereOfSpecialExperienceEntity) {
							((SphereOfSpecialExperienceEntity) orb_entity).getEntityData().set(SphereOfSpecialExperienceEntity.DATA_exp_count,
									(int) (Math.ceil(sexp_count_base * ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMaxHealth() : -1) * (((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getArmorValue() : 0) / 5.0) + 1) / 20) * difficulty_multiplier)
											* (entity.getPersistentData().getDoubleOr((entityiterator.getStringUUID() + "_PlayerDamaged"), 0) / (entity instanceof LivingEntity _livEnt4 ? _livEnt4.getMaxHealth() : -1))));
						}
					} else {
						// The amount is ceil(base · maxHealth · (armor/5 + 1) / 20 · multiplier).
						// For example, max health 20, armor 2, base 2 and multiplier 1.5 give 2 ·
						// 1.4 · 1.5 = 4.2, rounded up to 5.
						if (orb_entity instanceof SphereOfSpecialExperienceEntity) {
							((SphereOfSpecialExperienceEntity) orb_entity).getEntityData().set(SphereOfSpecialExperienceEntity.DATA_exp_count, (int) Math.ceil(sexp_count_base * ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMaxHealth() : -1)
									* (((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getArmorValue() : 0) / 5.0) + 1) / 20) * difficulty_multiplier));
						}
					}
					if (orb_entity instanceof SphereOfSpecialExperienceEntity) {
						((SphereOfSpecialExperienceEntity) orb_entity).getEntityData().set(SphereOfSpecialExperienceEntity.DATA_sphere_type, (int) (sexp_count_base));
					}
				}
				// Non-boss kills stop after the killer, while boss kills go on to the next player
				// in the list.
				if (!entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("stellarcraft:difficulty_type/boss")))) {
					break;
				}
			}
		}
	}
}
