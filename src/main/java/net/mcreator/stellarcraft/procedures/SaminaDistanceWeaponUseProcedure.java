/*
 * Charges a player stamina when they start using an item, with the cost set by the item's kind,
 * and cancels the use while the player is fatigued. Items that carry a food component are skipped
 * entirely, so eating and drinking cost nothing. As in the other stamina handlers, a Stellar Book
 * is sought in the main hand, the off hand, then the inventory slots. Its Meditation_active flag
 * scales the cost by 1 − 0.1 × Social_Upgrade_Meditation_Level. Only the start of a use is
 * handled, so each use is charged once however long it lasts.
 */
package net.mcreator.stellarcraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

@EventBusSubscriber
public class SaminaDistanceWeaponUseProcedure {
	@SubscribeEvent
	public static void onUseItemStart(LivingEntityUseItemEvent.Start event) {
		// Null entities are filtered here before level() is called on them.
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity(), event.getItem());
		}
	}

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// Called without an event, a fatigued player's use is not cancelled.
		execute(null, world, entity, itemstack);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Stays EMPTY when no book is found, which makes the meditation check false.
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
			// The first slot holding the book wins.
			for (int index1 = 0; index1 < itemHandlerModifiable.getSlots(); index1++) {
				ItemStack itemstackiterator = itemHandlerModifiable.getStackInSlot(index1).copy();
				if (itemstackiterator.getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
					Item_Active = itemstackiterator.copy();
					break;
				}
			}
		}
		// Food items get nothing here: no cost, no regen reset and no cancellation, even when the
		// player is fatigued.
		if (entity instanceof Player _entity && !(itemstack.has(DataComponents.FOOD))) {
			if (!(_entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_Fatigue_bool)) {
				{
					StellarcraftModVariables.PlayerVariables _vars = _entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					// Item use sets a longer regen delay, 60, than the 40 used for jumps and block
					// placements.
					_vars.Player_Stamina_tick_for_regen = 60;
					_vars.markSyncDirty();
				}
				// Bows and tridents cost 1; at meditation level 2 that becomes 1 × 0.8 = 0.8.
				if (itemstack.getItem() instanceof BowItem || itemstack.getItem() instanceof TridentItem) {
					if ((Item_Active.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("Meditation_active", false)) {
						{
							StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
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
				} else if (itemstack.getItem() instanceof CrossbowItem) {
					// For crossbows, a meditating book brings the base down to 0.5, so level 2
					// gives 0.5 × 0.8 = 0.4.
					if ((Item_Active.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("Meditation_active", false)) {
						{
							StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
							_vars.Player_Stamina_value = ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value
									- 0.5 * ((1) - 0.1 * ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Meditation_Level)));
							_vars.markSyncDirty();
						}
					} else {
						{
							StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
							// The crossbow's cost without meditation is 1, twice its meditated
							// base of 0.5.
							_vars.Player_Stamina_value = ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value - 1);
							_vars.markSyncDirty();
						}
					}
				} else {
					// Any other item that fires the start event costs 0.25; level 2 meditation
					// gives 0.25 × 0.8 = 0.2.
					if ((Item_Active.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("Meditation_active", false)) {
						{
							StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
							_vars.Player_Stamina_value = ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value
									- 0.25 * ((1) - 0.1 * ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Meditation_Level)));
							_vars.markSyncDirty();
						}
					} else {
						{
							StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
							_vars.Player_Stamina_value = ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value - 0.25);
							_vars.markSyncDirty();
						}
					}
				}
			} else if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		}
	}
}
