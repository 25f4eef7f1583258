// Stand-in for the game (Minecraft): how an item is consumed (eaten or drunk).
package net.minecraft.world.item.component;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.Level;

/**
 * Has no sound, particles or consume effects, unlike the game's record.
 */
public record Consumable(float consumeSeconds, ItemUseAnimation animation) {
	public static final Consumable DEFAULT_FOOD = new Consumable(1.6f, ItemUseAnimation.EAT);
	public static final Consumable DEFAULT_DRINK = new Consumable(1.6f, ItemUseAnimation.DRINK);

	public int consumeTicks() {
		return (int) (consumeSeconds * 20f);
	}

	public boolean canConsume(LivingEntity entity, ItemStack stack) {
		FoodProperties food = stack.get(DataComponents.FOOD);
		return food == null || !(entity instanceof Player p) || p.canEat(food.canAlwaysEat());
	}

	public InteractionResult startConsuming(LivingEntity entity, ItemStack stack, InteractionHand hand) {
		if (!canConsume(entity, stack))
			return InteractionResult.FAIL;
		if (consumeTicks() > 0) {
			entity.startUsingItem(hand);
			return InteractionResult.CONSUME;
		}
		return InteractionResult.CONSUME.heldItemTransformedTo(onConsume(entity.level(), entity, stack));
	}

	/**
	 * Only feeds a player; the game also plays sounds, awards stats and applies consume effects.
	 */
	public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
		FoodProperties food = stack.get(DataComponents.FOOD);
		if (food != null && entity instanceof Player p)
			p.getFoodData().eat(food);
		stack.consume(1, entity);
		return stack;
	}
}
