/*
 * Keeps each player's stamina within its bounds, then regenerates or drains it once per player
 * tick, after the tick has run. The event handler passes the player and its position to the
 * private execute. That method reads and writes the player-variables attachment and calls
 * markSyncDirty after every write. The steps run in a fixed order: clamp; refill when stamina does
 * not apply; regenerate after a countdown; look for a stellar book to read its meditation flag;
 * drain while sprinting over ground; hold the countdown while swimming; clear the jump flag on
 * landing.
 */
package net.mcreator.stellarcraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.init.StellarcraftModMobEffects;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

@EventBusSubscriber
public class StaminatickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The event is passed on unchanged, and the coordinates are taken from the ticking player
		// itself.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers outside the event bus; the event argument is null.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack Item_Active = ItemStack.EMPTY;
		// The clamp runs before regeneration, so a regeneration step that overshoots the maximum
		// is only cut back on the next tick. For example, with a maximum of 100, a value of 100.3
		// becomes 100 and a value of -0.03 becomes 0.
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value < 0) {
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				_vars.Player_Stamina_value = 0;
				_vars.markSyncDirty();
			}
		} else if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value > (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value_max) {
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				_vars.Player_Stamina_value = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value_max;
				_vars.markSyncDirty();
			}
		}
		// Any one condition is enough: stamina disabled in the server config, the infinity-energy
		// effect, creative instabuild or spectator mode. Each refills stamina to the maximum,
		// which also makes the regeneration check below false.
		if (!ServerConfingurationConfiguration.PLAYER_STAMINA_ENABLED.get() || entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(StellarcraftModMobEffects.EFFECTOF_INFINITY_ENERGY)
				|| entity instanceof Player _plr && _plr.getAbilities().instabuild || entity instanceof Player _plr3 && _plr3.gameMode() == GameType.SPECTATOR) {
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				_vars.Player_Stamina_value = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value_max;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value < (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value_max) {
			// Regeneration waits until Player_Stamina_tick_for_regen reaches zero or below. Until
			// then the counter only counts down, one step per call.
			if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_tick_for_regen <= 0) {
				// Above 10 food the full Stamina_Regeneration is added; otherwise only half is. An
				// entity that is not a player counts as food 0 and always gets the half rate.
				if ((entity instanceof Player _plr ? _plr.getFoodData().getFoodLevel() : 0) > 10) {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						_vars.Player_Stamina_value = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value
								+ (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Stamina_Regeneration;
						_vars.markSyncDirty();
					}
				} else {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						_vars.Player_Stamina_value = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value
								+ (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Stamina_Regeneration / 2;
						_vars.markSyncDirty();
					}
				}
			} else {
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					// After sprinting sets the counter to 40, forty decrements bring it to 0, and
					// regeneration resumes on the call after that. The counter only moves while
					// stamina is below its maximum.
					_vars.Player_Stamina_tick_for_regen = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_tick_for_regen - 1;
					_vars.markSyncDirty();
				}
			}
		}
		// The search checks the main hand, then the offhand, then the slots of the entity's item
		// handler in order, and keeps the first stellar book it finds. Copies are taken, so
		// reading the book never changes the held stack. If no book is found, Item_Active stays
		// EMPTY and its meditation flag reads as false.
		if ((entity instanceof LivingEntity _livEnt8 ? _livEnt8.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			Item_Active = (entity instanceof LivingEntity _livEnt10 ? _livEnt10.getMainHandItem() : ItemStack.EMPTY).copy();
		} else if ((entity instanceof LivingEntity _livEnt12 ? _livEnt12.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			Item_Active = (entity instanceof LivingEntity _livEnt14 ? _livEnt14.getOffhandItem() : ItemStack.EMPTY).copy();
		} else {
			// Slots are scanned only when the capability is present and is an
			// IItemHandlerModifiable.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
				for (int i = 0; i < _modHandler.getSlots(); i++) {
					ItemStack _stk = _modHandler.getStackInSlot(i).copy();
					if (_stk.getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
						Item_Active = _stk.copy();
						break;
					}
				}
			}
		}
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value >= 0) {
			// Drain applies only while sprinting with a non-air block one or two blocks below the
			// entity's position. Sprinting over a gap of two air blocks costs nothing.
			if (entity.isSprinting()
					&& (world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() != Blocks.AIR || world.getBlockState(BlockPos.containing(x, y - 2, z)).getBlock() != Blocks.AIR)) {
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					// Every sprinting tick pushes the regeneration delay back to a full 40.
					_vars.Player_Stamina_tick_for_regen = 40;
					_vars.markSyncDirty();
				}
				if (Item_Active.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("Meditation_active", false)) {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// An active meditation flag scales the 0.05 drain by 1 − 0.1 × level. At
						// level 3 the drain is 0.05 × 0.7 = 0.035 per call, and at level 10 it is
						// zero.
						_vars.Player_Stamina_value = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value - 0.05
								* (1 - 0.1 * (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Meditation_Level);
						_vars.markSyncDirty();
					}
				} else {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						_vars.Player_Stamina_value = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_value - 0.05;
						_vars.markSyncDirty();
					}
				}
			}
			// Swimming while off the ground does not cost stamina, but it keeps regeneration on
			// hold.
			if (entity.isInWater() && !entity.onGround()) {
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					_vars.Player_Stamina_tick_for_regen = 40;
					_vars.markSyncDirty();
				}
			}
		}
		// The jump flag is reset only here, once the entity stands on the ground.
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Stamina_IsJump && entity.onGround()) {
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				_vars.Player_Stamina_IsJump = false;
				_vars.markSyncDirty();
			}
		}
	}
}
