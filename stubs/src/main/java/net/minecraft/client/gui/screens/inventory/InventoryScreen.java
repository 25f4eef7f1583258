// Stand-in for the game (Minecraft): the inventory screen's entity preview; prints the entity drawn.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Main;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
	public static void renderEntityInInventoryFollowsMouse(GuiGraphics graphics, int x1, int y1, int x2, int y2, int scale, float yOffset, float mouseX, float mouseY, LivingEntity entity) {
		// Prints only the entity type; Minecraft draws the entity turned toward the mouse.
		Main.print("[entity] " + BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()));
	}
}
