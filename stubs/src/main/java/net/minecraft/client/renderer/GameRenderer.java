// Stand-in for the game (Minecraft): the game renderer; prints the item activation pop-up.
package net.minecraft.client.renderer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Main;
import net.minecraft.world.item.ItemStack;

public class GameRenderer {
	public void displayItemActivation(ItemStack stack) {
		Main.print("[item-activation] " + BuiltInRegistries.ITEM.getKey(stack.getItem()));
	}
}
