/*
 * Charges a player stamina for placing a block, and blocks the placement while the player is
 * fatigued. On each entity place event it first finds a copy of a Stellar Book, checking the main
 * hand, then the off hand, then the entity's item handler slots in order. It then reads the book's
 * Meditation_active flag to scale the cost. The stamina values live in the player's attached
 * PLAYER_VARIABLES and are marked for sync after each write.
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
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

@EventBusSubscriber
public class SaminaBlockPlaceuseProcedure {
	@SubscribeEvent
	public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
		// The event is passed on so that a fatigued placement can be cancelled.
		execute(event, event.getLevel(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		// With no event, a fatigued player is left unchanged, since there is nothing to cancel.
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Stays EMPTY if no book is found, so the meditation flag reads false and the full cost
		// applies.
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
			// Stops at the first slot holding the book; later copies are ignored.
			for (int index1 = 0; index1 < itemHandlerModifiable.getSlots(); index1++) {
				ItemStack itemstackiterator = itemHandlerModifiable.getStackInSlot(index1).copy();
				if (itemstackiterator.getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
					Item_Active = itemstackiterator.copy();
					break;
				}
			}
		}
		if (entity instanceof Player _entity) {
			if (!(_entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_Fatigue_bool)) {
				{
					StellarcraftModVariables.PlayerVariables _vars = _entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					// Every charged placement resets Player_Stamina_tick_for_regen to 40, whatever
					// its prior value.
					_vars.Player_Stamina_tick_for_regen = 40;
					_vars.markSyncDirty();
				}
				if ((Item_Active.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("Meditation_active", false)) {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// Meditation scales the 0.1 cost by 1 minus 0.1 per level: at level 3 the
						// cost is 0.1 × 0.7 = 0.07.
						_vars.Player_Stamina_value = ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value
								- 0.1 * ((1) - 0.1 * ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Meditation_Level)));
						_vars.markSyncDirty();
					}
				} else {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// Without a book whose meditation flag is set, the flat cost is 0.1.
						_vars.Player_Stamina_value = ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value - 0.1);
						_vars.markSyncDirty();
					}
				}
			} else if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		}
	}
}
