/*
 * Item that charges while it is held in use and reports its state in the tooltip. Using it starts
 * an item-use that lasts up to 72000 ticks, and on every tick of that use
 * StellarCatalystActivationProcedure receives the level, the user's position, the user and the
 * stack. Separately, StellarCatalystInvTickProcedure gets the stack on every server inventory
 * tick, and StellarCatalystDescriptionProcedure supplies the single tooltip line.
 */
package net.mcreator.stellarcraft.item;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.procedures.StellarCatalystActivationProcedure;
import net.mcreator.stellarcraft.procedures.StellarCatalystDescriptionProcedure;
import net.mcreator.stellarcraft.procedures.StellarCatalystInvTickProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class StellarCatalystItem extends Item {
	public StellarCatalystItem(Item.Properties properties) {
		// Each catalyst carries its own charge.
		super(properties.stacksTo(1));
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		// Held up to the sky, it charges for as long as it is used.
		entity.startUsingItem(hand);
		// CONSUME reports the use as accepted, so the item-use started just above carries on
		// through later ticks.
		return InteractionResult.CONSUME;
	}

	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity entity) {
		// This is the maximum length of one use, in ticks: 72000 ticks is one hour at 20 ticks per
		// second. In practice a use ends only when the player releases it.
		return 72000;
	}

	@Override
	public void onUseTick(Level world, LivingEntity entity, ItemStack itemstack, int remainingUseDuration) {
		super.onUseTick(world, entity, itemstack, remainingUseDuration);
		// This runs once per tick while the use lasts, passing the user's current coordinates, so
		// the procedure always sees where the user stands on that tick.
		StellarCatalystActivationProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
	}

	@Override
	public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, @Nullable EquipmentSlot slot) {
		super.inventoryTick(itemstack, world, entity, slot);
		// Only the stack is passed here, so this per-tick work cannot depend on the holder or the
		// level.
		StellarCatalystInvTickProcedure.execute(itemstack);
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> componentConsumer, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, tooltipDisplay, componentConsumer, flag);
		// Unlike the smithing template items, the description is not split on newlines. The whole
		// string becomes a single literal tooltip component.
		componentConsumer.accept(Component.literal(StellarCatalystDescriptionProcedure.execute(itemstack)));
	}
}
