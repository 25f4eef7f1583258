// Stand-in for the game (Minecraft): a screen with a title and widgets, in a 427x240 window.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public int width, height;
	public final List<AbstractWidget> widgets = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return title;
	}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		widgets.clear();
		init();
	}

	protected void init() {
	}

	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : widgets)
			widget.render(graphics, mouseX, mouseY, partialTick);
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		widgets.add(widget);
		return widget;
	}

	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// Escape always closes here; Minecraft first checks shouldCloseOnEsc.
		if (key == 256) {
			onClose();
			return true;
		}
		return false;
	}

	public void onClose() {
		minecraft.setScreen(null);
	}

	public void removed() {
	}

	public void tick() {
	}

	public static List<Component> getTooltipFromItem(Minecraft minecraft, ItemStack stack) {
		// Always the normal tooltip here; Minecraft gives the advanced one when advanced tooltips
		// are on in the options.
		return stack.getTooltipLines(Item.TooltipContext.of(minecraft.player.level()), minecraft.player, TooltipFlag.NORMAL);
	}
}
