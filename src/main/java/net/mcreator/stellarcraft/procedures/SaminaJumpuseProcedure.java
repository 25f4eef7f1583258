/*
 * Charges a player 1 stamina per jump, and freezes the jump when the player is fatigued or already
 * flagged as jumping. A Stellar Book is looked up in the main hand, the off hand, then the
 * inventory slots, and its Meditation_active flag scales the cost. Player_Stamina_IsJump is set
 * here but never cleared in this file. A later jump is therefore charged only once that flag is
 * back to false.
 */
package net.mcreator.stellarcraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

@EventBusSubscriber
public class SaminaJumpuseProcedure {
	@SubscribeEvent
	public static void onEntityJump(LivingEvent.LivingJumpEvent event) {
		// The event is passed through, but this handler never cancels it; it zeroes motion
		// instead.
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Stays EMPTY when no book is found, leaving the meditation flag false.
		ItemStack Item_Active = ItemStack.EMPTY;

		if ((entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			{
				Item_Active = (entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).copy();
			}
		} else if ((entity instanceof LivingEntity livingEntity ? livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			{
				Item_Active = (entity instanceof LivingEntity livingEntity ? livingEntity.getOffhandItem() : ItemStack.EMPTY).copy();
			}
		} else if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
			// Stops at the first slot holding the book.
			for (int index1 = 0; index1 < itemHandlerModifiable.getSlots(); index1++) {
				ItemStack itemstackiterator = itemHandlerModifiable.getStackInSlot(index1).copy();
				if (itemstackiterator.getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
					Item_Active = itemstackiterator.copy();
					break;
				}
			}
		}
		// Non-player entities are left untouched.
		if (entity instanceof Player _entity) {
			// Both flags must be false for the jump to be charged; if either is true, the player
			// gets the motion reset below.
			if (!(_entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_Fatigue_bool)
					&& !(_entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_IsJump)) {
				{
					StellarcraftModVariables.PlayerVariables _vars = _entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					_vars.Player_Stamina_tick_for_regen = 40;
					// Marks the jump as charged, so repeated jump events before a reset are frozen
					// rather than charged again.
					_vars.Player_Stamina_IsJump = true;
					_vars.markSyncDirty();
				}
				if ((Item_Active.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("Meditation_active", false)) {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// Level 4 meditation gives 1 × (1 − 0.4) = 0.6 stamina per jump.
						_vars.Player_Stamina_value = ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value
								- 1 * ((1) - 0.1 * ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Meditation_Level)));
						_vars.markSyncDirty();
					}
				} else {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						_vars.Player_Stamina_value = ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value - 1);
						_vars.markSyncDirty();
					}
				}
			} else {
				{
					// All velocity is zeroed, not just the vertical part, so both the jump's lift
					// and any horizontal movement are stopped.
					final Vec3 _setval = new Vec3(0, 0, 0);
					entity.setDeltaMovement(_setval);
				}
			}
		}
	}
}
