// Stand-in for the game (Minecraft): a screen over an open menu; draws its slots and hovered-slot tooltip.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected final Component playerInventoryTitle;
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int leftPos, topPos;
	protected int titleLabelX = 8, titleLabelY = 6, inventoryLabelX = 8, inventoryLabelY;
	protected Slot hoveredSlot;

	public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.menu = menu;
		this.playerInventoryTitle = inventory.getDisplayName();
		this.inventoryLabelY = imageHeight - 94;
	}

	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		renderBg(graphics, partialTick, mouseX, mouseY);
		super.render(graphics, mouseX, mouseY, partialTick);
		graphics.pose().pushMatrix();
		graphics.pose().translate(leftPos, topPos);
		renderLabels(graphics, mouseX, mouseY);
		graphics.pose().popMatrix();
		hoveredSlot = null;
		// Only the items are printed; Minecraft also highlights the hovered slot and draws the
		// stack held on the cursor.
		for (Slot slot : menu.slots) {
			if (!slot.isActive())
				continue;
			int sx = leftPos + slot.x, sy = topPos + slot.y;
			graphics.renderItem(slot.getItem(), sx, sy);
			if (mouseX >= sx - 1 && mouseX < sx + 17 && mouseY >= sy - 1 && mouseY < sy + 17)
				hoveredSlot = slot;
		}
	}

	protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

	protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
		graphics.drawString(font, title, titleLabelX, titleLabelY, -12566464, false);
		graphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, -12566464, false);
	}

	protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
		// Shown even while an item is held on the cursor, unlike Minecraft, which skips the
		// tooltip then.
		if (hoveredSlot != null && hoveredSlot.hasItem())
			graphics.setComponentTooltipForNextFrame(font, getTooltipFromItem(minecraft, hoveredSlot.getItem()), mouseX, mouseY);
	}

	@Override
	public void onClose() {
		minecraft.player.closeContainer();
		super.onClose();
	}
}
