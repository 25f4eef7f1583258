/*
 * Gives a player stamina when they finish using an item, through NeoForge's item-use finish event.
 * Golden apples, enchanted golden apples and honey bottles also grant the energy effect, but only
 * on the server. The stamina change runs on whichever side fires the event and is flagged for sync
 * with markSyncDirty. Other items add stamina from their food saturation.
 */
package net.mcreator.stellarcraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.init.StellarcraftModMobEffects;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

@EventBusSubscriber
public class StaminaEatingregenProcedure {
	@SubscribeEvent
	public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity(), event.getItem());
		}
	}

	/**
	 * Lets other code apply the same stamina rules without an event; the body never reads the
	 * event argument.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getItem() == Items.ENCHANTED_GOLDEN_APPLE) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(StellarcraftModMobEffects.EFFECTOF_ENERGY, 2400, 3));
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				// Sets stamina to exactly the maximum. The other branches instead add to the
				// current value and do not cap it at the maximum.
				_vars.Player_Stamina_value = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_value_max;
				_vars.markSyncDirty();
			}
		} else if (itemstack.getItem() == Items.GOLDEN_APPLE) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(StellarcraftModMobEffects.EFFECTOF_ENERGY, 2400, 2));
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				// Adds a third of the maximum: with a maximum of 90, stamina rises by 30.
				_vars.Player_Stamina_value = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_value + entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_value_max / 3);
				_vars.markSyncDirty();
			}
		} else if (itemstack.getItem() == Items.GOLDEN_CARROT) {
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				// Adds twice the FOOD component's saturation, so an item with saturation 5 adds
				// 10. A stack with no FOOD component adds 0.
				_vars.Player_Stamina_value = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_value + (itemstack.has(DataComponents.FOOD) ? itemstack.get(DataComponents.FOOD).saturation() : 0) * 2);
				_vars.markSyncDirty();
			}
		} else if (itemstack.getItem() == Items.HONEY_BOTTLE) {
			// Honey grants a shorter, weaker energy effect: 600 ticks at amplifier 1, against 2400
			// ticks for the apples.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(StellarcraftModMobEffects.EFFECTOF_ENERGY, 600, 1));
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				_vars.Player_Stamina_value = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_value + entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_value_max / 10);
				_vars.markSyncDirty();
			}
		} else {
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				// Any other item adds its plain saturation, so a non-food item adds 0.
				_vars.Player_Stamina_value = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_value + (itemstack.has(DataComponents.FOOD) ? itemstack.get(DataComponents.FOOD).saturation() : 0));
				_vars.markSyncDirty();
			}
		}
	}
}
