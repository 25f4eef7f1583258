/*
 * Sets each player's base movement speed on every tick. It first looks for a stellar book in the
 * main hand, then the off hand, then the entity's item-handler slots, and reads that book's
 * "Momentum_active" flag. When the flag is set and the Momentum level is nonzero, a per-player
 * counter of sprint ticks scales the speed. Otherwise the base speed is written back to 0.1.
 */
package net.mcreator.stellarcraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

@EventBusSubscriber
public class SocialUpgradePlrRunningProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event. The event argument is not read in the body.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double Speed_value = 0;
		ItemStack Item_Active = ItemStack.EMPTY;
		// The hand slots are checked before the inventory, and only a copy of the stack is kept,
		// so this code reads the player's item and does not change it.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			Item_Active = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			Item_Active = (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).copy();
		} else {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
				// The first matching slot wins. With no book anywhere, Item_Active stays empty,
				// its custom data lacks the flag, and the outer else branch runs.
				for (int _idx = 0; _idx < _modHandlerEnt.getSlots(); _idx++) {
					ItemStack itemstackiterator = _modHandlerEnt.getStackInSlot(_idx).copy();
					if ((itemstackiterator).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
						Item_Active = itemstackiterator.copy();
						break;
					}
				}
			}
		}
		if ((Item_Active.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("Momentum_active", false))
				&& !((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Momentum_Level) == 0)) {
			// The counter rises by one per sprinting tick up to 100 and is marked for sync each
			// time it changes.
			if (entity.isSprinting() && (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Running_Tick_for_Momentum) < 100) {
				{
					double _setval = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Running_Tick_for_Momentum) + 1;
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					_vars.Player_Running_Tick_for_Momentum = _setval;
					_vars.markSyncDirty();
				}
				// The multiplier is 1 + 0.02 × level × ticks/4. At level 5 after 100 ticks that is
				// 1 + 0.02 × 5 × 25 = 3.5, which gives a base speed of 0.35.
				Speed_value = 1 + 0.02 * (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Momentum_Level)
						* ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Running_Tick_for_Momentum) / 4);
			} else if (entity.isSprinting() && (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Running_Tick_for_Momentum) >= 100) {
				// At the cap the counter stays at 100, so the multiplier holds at its peak for as
				// long as sprinting continues.
				Speed_value = 1 + 0.02 * (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Momentum_Level)
						* ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Running_Tick_for_Momentum) / 4);
			} else {
				{
					// When sprinting stops, the counter drops to 0, so momentum builds again from
					// the start.
					double _setval = 0;
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					_vars.Player_Running_Tick_for_Momentum = _setval;
					_vars.markSyncDirty();
				}
				Speed_value = 1;
			}
			if (entity instanceof LivingEntity _livingEntity4 && _livingEntity4.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livingEntity4.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.1 * Speed_value);
		} else {
			// This branch writes 0.1 every tick for any player without an active book or with
			// Momentum level 0, and it leaves the sprint counter unchanged.
			if (entity instanceof LivingEntity _livingEntity6 && _livingEntity6.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livingEntity6.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.1);
		}
	}
}
