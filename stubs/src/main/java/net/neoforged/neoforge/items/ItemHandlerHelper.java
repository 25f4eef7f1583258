// Stand-in for the game (NeoForge): item handler helpers.
package net.neoforged.neoforge.items;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		if (stack.isEmpty())
			return;
		int before = stack.getCount();
		player.getInventory().add(stack);
		// The pickup sound has a fixed pitch here, while NeoForge picks a random pitch.
		if (stack.getCount() < before)
			player.level().playSound(null, player.getX(), player.getY() + 0.5, player.getZ(), SoundEvents.ITEM_PICKUP, SoundSource.PLAYERS, 0.2F, 1.4F);
		if (!stack.isEmpty())
			player.drop(stack, false);
	}
}
