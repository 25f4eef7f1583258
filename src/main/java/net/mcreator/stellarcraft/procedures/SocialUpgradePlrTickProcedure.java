/*
 * Speeds up a player's natural healing while a STELLAR_BOOK item whose custom data has
 * FastRecovery_active set is held or carried and the player's FastRecovery upgrade level is
 * non-zero. The post-tick handler calls the private execute. That method finds the book, checks
 * the gates, then picks a healing cadence from the player's food and saturation. A per-player tick
 * counter in the player variables advances on each qualifying tick and resets when it reaches the
 * cadence's limit, and at that reset health is raised. Each change to the counter is followed by
 * markSyncDirty.
 */
package net.mcreator.stellarcraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

@EventBusSubscriber
public class SocialUpgradePlrTickProcedure {
	/**
	 * Runs after each player tick. The public two-argument execute runs the same logic for callers
	 * that have no event, and the event object is never read in the body.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Stays EMPTY when no book is found; EMPTY carries no custom data, so the
		// FastRecovery_active check below reads false and neither health nor the counter changes.
		ItemStack Item_Active = ItemStack.EMPTY;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			Item_Active = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			Item_Active = (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).copy();
		} else if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			// The inventory is searched only when neither hand holds the book; slots are scanned
			// in index order and the first book found is the one whose flag counts.
			for (int _idx = 0; _idx < _modHandlerEntity.getSlots(); _idx++) {
				{
					ItemStack _itemstack = _modHandlerEntity.getStackInSlot(_idx).copy();
					if (_itemstack.getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
						Item_Active = _itemstack.copy();
						break;
					}
				}
			}
		}
		// All five gates must pass. If any fails, the counter is left as it is, so a partial count
		// carries over until healing resumes; a player at full health neither heals nor counts.
		if ((Item_Active.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("FastRecovery_active", false)
				&& (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_FastRecovery_Level != 0
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) < (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)
				&& world instanceof ServerLevel
				&& ((ServerLevel) world).getGameRules().getBoolean(GameRules.RULE_NATURAL_REGENERATION)) {
			// A full food bar with saturation above 3 gives the fastest cadence. A full bar with
			// saturation of 3 or less matches none of the food ranges below and falls into the
			// final reset branch.
			if ((entity instanceof Player _plr ? _plr.getFoodData().getSaturationLevel() : 0) > 3
					&& (entity instanceof Player _plr ? _plr.getFoodData().getFoodLevel() : 0) == 20) {
				// The counter climbs from 0 to 10, so healing fires on every 11th qualifying tick.
				if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Regeneration_Tick_for_FastRecovery >= 10) {
					entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Regeneration_Tick_for_FastRecovery = 0;
					entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).markSyncDirty();
					// Heals 2% of missing health per upgrade level, with no flat minimum: max 20,
					// health 10, level 2 gives 10 + 10 × 0.04 = 10.4.
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)
								- (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) * 0.02 * (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_FastRecovery_Level));
				} else {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						_vars.Player_Regeneration_Tick_for_FastRecovery = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Regeneration_Tick_for_FastRecovery + 1;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity instanceof Player _plr ? _plr.getFoodData().getFoodLevel() : 0) < 20 && (entity instanceof Player _plr ? _plr.getFoodData().getFoodLevel() : 0) >= 18) {
				// Food of 18 or 19 heals once the counter reaches 60, that is on every 61st
				// qualifying tick.
				if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Regeneration_Tick_for_FastRecovery >= 60) {
					entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Regeneration_Tick_for_FastRecovery = 0;
					entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).markSyncDirty();
					// Uses the percentage heal only when it exceeds one point, otherwise adds a
					// flat 1: max 20, health 5, level 3 gives 15 × 0.06 = 0.9, so health becomes
					// 6; at level 5 it is 1.5, so health becomes 6.5.
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) * 0.02
							* (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_FastRecovery_Level > 1) {
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)
									- (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) * 0.02 * (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_FastRecovery_Level));
					} else {
						// LivingEntity.setHealth clamps to max health, so the flat point cannot
						// overshoot.
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1);
					}
				} else {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						_vars.Player_Regeneration_Tick_for_FastRecovery = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Regeneration_Tick_for_FastRecovery + 1;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity instanceof Player _plr ? _plr.getFoodData().getFoodLevel() : 0) < 18 && (entity instanceof Player _plr ? _plr.getFoodData().getFoodLevel() : 0) >= 15) {
				// Food from 15 to 17 is the slowest band, healing on every 201st qualifying tick.
				if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Regeneration_Tick_for_FastRecovery >= 200) {
					entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Regeneration_Tick_for_FastRecovery = 0;
					entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) * 0.02
							* (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_FastRecovery_Level > 1) {
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)
									- (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) * 0.02 * (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_FastRecovery_Level));
						// Only the percentage heal in this band costs food: a 10% roll removes one
						// food point.
						if (Math.random() < 0.1) {
							if (entity instanceof Player _player)
								_player.getFoodData().setFoodLevel((entity instanceof Player _plr ? _plr.getFoodData().getFoodLevel() : 0) - 1);
						}
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 1);
					}
				} else {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						_vars.Player_Regeneration_Tick_for_FastRecovery = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Regeneration_Tick_for_FastRecovery + 1;
						_vars.markSyncDirty();
					}
				}
			} else {
				{
					// Food below 15, or a full bar with low saturation, resets the counter, so the
					// next band starts counting from zero.
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					_vars.Player_Regeneration_Tick_for_FastRecovery = 0;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
