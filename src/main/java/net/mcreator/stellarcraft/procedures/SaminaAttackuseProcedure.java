/*
 * Runs on every LivingIncomingDamageEvent and acts only when both the direct and the responsible
 * source entities are players, working on that player's PLAYER_VARIABLES attachment. The
 * attacker's Stellar Book is found and copied only to read its Meditation_active and
 * BloodRush_active flags; nothing is written back to the book. The event-driven path keeps the
 * event so it can cancel a fatigued attacker's hit. The public overload passes null and so never
 * cancels.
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
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Charges stamina when a player lands a direct hit, and counts it for Blood Rush, and cancels the
 * hit while the attacker is fatigued.
 */
@EventBusSubscriber
public class SaminaAttackuseProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		// Both source entities may be null, e.g. for environmental damage, and execute returns
		// early in that case.
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getSource().getDirectEntity(), event.getSource().getEntity());
		}
	}

	public static void execute(LevelAccessor world, Entity immediatesourceentity, Entity sourceentity) {
		execute(null, world, immediatesourceentity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity immediatesourceentity, Entity sourceentity) {
		if (immediatesourceentity == null || sourceentity == null)
			return;
		ItemStack Item_Active = ItemStack.EMPTY;
		// The book is searched for in the main hand, then the offhand, then the first matching
		// slot of the entity's item-handler capability. If no book is found, Item_Active stays
		// EMPTY, so both flags read false and the full stamina cost applies.
		if (sourceentity instanceof Player && immediatesourceentity instanceof Player) {
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				Item_Active = (sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
			} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				Item_Active = (sourceentity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).copy();
			} else if (sourceentity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerIter) {
				for (int _idx = 0; _idx < _modHandlerIter.getSlots(); _idx++) {
					ItemStack itemstackiterator = _modHandlerIter.getStackInSlot(_idx).copy();
					if (itemstackiterator.getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
						Item_Active = itemstackiterator.copy();
						break;
					}
				}
			}
			// The fatigue check does not depend on the direct-hit test below: any hit between
			// qualifying players by a fatigued attacker reaches the cancel branch.
			if (!(sourceentity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_Fatigue_bool) {
				// Only hits where the attacker is also the direct source count. When the two
				// differ, stamina, the regen counter and Blood Rush are left untouched.
				if (sourceentity == immediatesourceentity) {
					{
						StellarcraftModVariables.PlayerVariables _vars = sourceentity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// Every charged hit sets the regen counter back to 40.
						_vars.Player_Stamina_tick_for_regen = 40;
						_vars.markSyncDirty();
					}
					// With Blood Rush learned and active, the hit adds one to the streak and opens
					// its window of 60 ticks, which SocialUpgradeBloodRushTickProcedure counts down.
					if (sourceentity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_BloodRush_Level != 0
							&& Item_Active.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("BloodRush_active", false)) {
						StellarcraftModVariables.PlayerVariables _vars = sourceentity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						_vars.Player_Attack_Count_for_BloodRush = _vars.Player_Attack_Count_for_BloodRush + 1;
						_vars.Player_Attack_Tick_for_BloodRush = 60;
						_vars.markSyncDirty();
					}
					if (((((Item_Active).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("Meditation_active", false)))) {
						{
							StellarcraftModVariables.PlayerVariables _vars = sourceentity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
							// Meditation lowers the 0.80 cost by 10% per level: level 3 costs 0.80
							// × 0.7 = 0.56 and level 5 costs 0.40.
							_vars.Player_Stamina_value = (sourceentity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value
									- 0.80 * (1 - 0.10 * (sourceentity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Meditation_Level);
							_vars.markSyncDirty();
						}
					} else {
						{
							StellarcraftModVariables.PlayerVariables _vars = sourceentity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
							_vars.Player_Stamina_value = (sourceentity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value - 0.80;
							_vars.markSyncDirty();
						}
					}
				}
			} else {
				// Cancelling stops the incoming damage, so a fatigued player's hits deal nothing.
				if (event instanceof ICancellableEvent _cancellable)
					_cancellable.setCanceled(true);
			}
		}
	}
}
