/*
 * Makes an item that must be held in use for a fixed time. Using it starts the hold, and
 * completing the hold runs KnowledgeCodexEndActiveProcedure. Letting go early runs
 * KnowledgeCodexStopActiveProcedure on the stack instead.
 */
package net.mcreator.stellarcraft.item;

import net.mcreator.stellarcraft.procedures.KnowledgeCodexEndActiveProcedure;
import net.mcreator.stellarcraft.procedures.KnowledgeCodexStopActiveProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class KnowledgeCodexItem extends Item {
	public KnowledgeCodexItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		// The codex is studied over its use duration; only a finished study counts.
		entity.startUsingItem(hand);
		// CONSUME marks the use as handled without swinging the arm.
		return InteractionResult.CONSUME;
	}

	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity entity) {
		// The hold lasts 40 ticks, two seconds at the normal 20 ticks per second, and
		// finishUsingItem fires when this count runs out.
		return 40;
	}

	@Override
	public ItemStack finishUsingItem(ItemStack itemstack, Level world, LivingEntity entity) {
		// The superclass result is both what the procedure receives and what this method returns
		// to the hand.
		ItemStack retval = super.finishUsingItem(itemstack, world, entity);
		// The procedure uses up the codex itself.
		KnowledgeCodexEndActiveProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, retval);
		return retval;
	}

	@Override
	public boolean releaseUsing(ItemStack itemstack, Level world, LivingEntity entity, int timeLeft) {
		// Runs when the hold is released before the 40 ticks are up. The procedure gets only the
		// stack, not the player or the level.
		KnowledgeCodexStopActiveProcedure.execute(itemstack);
		// true reports the early release as handled.
		return true;
	}
}
