/*
 * Sets base attack speed for the BloodRush upgrade after every player tick. It looks for a Stellar
 * Book in the main hand, then the offhand, then each slot of the entity's item-handler capability,
 * and copies the first match. If the BloodRush level is nonzero, the attack count is positive and
 * the book's custom data has BloodRush_active set, the attack timer counts down and speed scales
 * with level and count. When the timer runs out, the count resets to 0 and the timer to -1. In
 * every other case the base speed goes back to 4.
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
public class SocialUpgradeBloodRushTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * This entry point is for callers without an event and runs the same logic as the tick
	 * handler.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// This stays empty when no book is found, which makes the BloodRush_active lookup below
		// read false.
		ItemStack Item_Active = ItemStack.EMPTY;
		if ((entity instanceof LivingEntity _owner ? _owner.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			Item_Active = (entity instanceof LivingEntity _owner ? _owner.getMainHandItem() : ItemStack.EMPTY).copy();
		} else if ((entity instanceof LivingEntity _owner ? _owner.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			Item_Active = (entity instanceof LivingEntity _owner ? _owner.getOffhandItem() : ItemStack.EMPTY).copy();
		} else if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
			for (int _idx = 0; _idx < _modHandEnt.getSlots(); _idx++) {
				ItemStack itemstackiterator = _modHandEnt.getStackInSlot(_idx).copy();
				if (itemstackiterator.getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
					Item_Active = itemstackiterator.copy();
					break;
				}
			}
		}
		if (!((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_BloodRush_Level != 0) && (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Attack_Count_for_BloodRush > 0)
				&& (Item_Active.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBooleanOr("BloodRush_active", false))) {
			if (entity instanceof LivingEntity _livingEntity13 && _livingEntity13.getAttributes().hasAttribute(Attributes.ATTACK_SPEED))
				_livingEntity13.getAttribute(Attributes.ATTACK_SPEED).setBaseValue(4);
		} else {
			if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Attack_Tick_for_BloodRush > 0)) {
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					// Each pass removes one tick from the timer and marks the player variables for
					// syncing.
					_vars.Player_Attack_Tick_for_BloodRush = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Attack_Tick_for_BloodRush - 1);
					_vars.markSyncDirty();
				}
			} else {
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					// With the count zeroed, the speed formula below gives exactly 4.
					_vars.Player_Attack_Count_for_BloodRush = 0;
					_vars.markSyncDirty();
				}
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					_vars.Player_Attack_Tick_for_BloodRush = -1;
					_vars.markSyncDirty();
				}
			}
			// Base speed is 4 * (1 + 0.05 * level * count); for example, level 3 with 4 counted
			// attacks gives 4 * 1.6 = 6.4.
			if (entity instanceof LivingEntity _livingEntity34 && _livingEntity34.getAttributes().hasAttribute(Attributes.ATTACK_SPEED))
				_livingEntity34.getAttribute(Attributes.ATTACK_SPEED)
						.setBaseValue(4 * (1 + 0.05 * (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_BloodRush_Level) * (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Attack_Count_for_BloodRush)));
		}
	}
}
