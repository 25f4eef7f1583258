/*
 * Gives each star item three hooks. Using it on a block hands the level, clicked position, face
 * and stack to StarItemSpawnProcedure. Every server inventory tick while it sits in either hand
 * runs StarsArmTickProcedure. Each hit runs StarsArmAttackProcedure on the target.
 */
package net.mcreator.stellarcraft.item;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.procedures.StarItemSpawnProcedure;
import net.mcreator.stellarcraft.procedures.StarsArmAttackProcedure;
import net.mcreator.stellarcraft.procedures.StarsArmTickProcedure;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

/**
 * The yellow, red, blue, faded and dark star items: used on a block they release their wandering
 * star, and held or striking they run the StarsArm procedures.
 */
public abstract class ReleasableStarItem extends Item {
	protected ReleasableStarItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		// The superclass result is discarded; this method always returns SUCCESS below.
		super.useOn(context);
		// Releases the star as a wandering star next to the clicked face.
		StarItemSpawnProcedure.execute(context.getLevel(), context.getClickedPos().getX(), context.getClickedPos().getY(), context.getClickedPos().getZ(), context.getClickedFace(), context.getItemInHand());
		// SUCCESS is returned even if the procedure did nothing, so the click always counts as
		// handled.
		return InteractionResult.SUCCESS;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, @Nullable EquipmentSlot slot) {
		super.inventoryTick(itemstack, world, entity, slot);
		// Only the hands count. The slot is null or another slot when the stack sits elsewhere in
		// the inventory, and then nothing runs.
		if (slot == EquipmentSlot.MAINHAND || slot == EquipmentSlot.OFFHAND)
			StarsArmTickProcedure.execute(entity, itemstack);
	}

	@Override
	public void hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		super.hurtEnemy(itemstack, entity, sourceentity);
		// entity is the one being hit, not the attacker; the procedure never sees sourceentity.
		StarsArmAttackProcedure.execute(entity, itemstack);
	}
}
