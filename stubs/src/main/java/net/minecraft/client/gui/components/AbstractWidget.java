// Stand-in for the game (Minecraft): a screen widget with bounds, a message and hover state.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	/**
	 * The position is set once here, unlike Minecraft, where widgets can be moved with setX and
	 * setY.
	 */
	private final int x, y;
	protected int width, height;
	private final Component message;
	protected boolean isHovered;
	public boolean active = true;
	public boolean visible = true;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public final void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		if (!visible)
			return;
		isHovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
		renderWidget(graphics, mouseX, mouseY, partialTick);
	}

	protected abstract void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

	public void onClick(double mouseX, double mouseY) {
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public boolean isActive() {
		return visible && active;
	}

	/**
	 * Only mouse hover counts here; Minecraft also counts keyboard focus.
	 */
	public boolean isHoveredOrFocused() {
		return isHovered;
	}

	public Component getMessage() {
		return message;
	}
}
