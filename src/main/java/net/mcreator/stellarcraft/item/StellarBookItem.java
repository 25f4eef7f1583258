/*
 * Item that opens the Stellar Book screen when used, and hands each carried stack to
 * StellarBookTickProcedure on every server inventory tick. The menu is opened only by the
 * server-side player.
 */
package net.mcreator.stellarcraft.item;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.procedures.StellarBookTickProcedure;
import net.mcreator.stellarcraft.world.inventory.StellarBookGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class StellarBookItem extends Item {
	public StellarBookItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		// The book's screen is opened at the player's own position, which is always loaded.
		if (entity instanceof ServerPlayer player) {
			// The position is read once, so the menu built on the server and the one rebuilt on
			// the client receive the same block.
			BlockPos pos = entity.blockPosition();
			// The trailing writer puts the position into the menu's extra data sent to the client,
			// so the client can construct StellarBookGUIMenu with the same pos. The title comes
			// from a translation key.
			player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new StellarBookGUIMenu(id, inventory, pos), Component.translatable("item.stellarcraft.stellar_book")), buf -> buf.writeBlockPos(pos));
		}
		// SUCCESS is returned on both sides, even though only the server opens the menu, so the
		// use counts as handled everywhere.
		return InteractionResult.SUCCESS;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, @Nullable EquipmentSlot slot) {
		super.inventoryTick(itemstack, world, entity, slot);
		// The super call runs first, then the procedure, once per tick for each stack in the
		// entity's inventory. The ServerLevel parameter means this runs on the server only.
		StellarBookTickProcedure.execute(entity, itemstack);
	}
}
