// Stand-in for the game (Minecraft): GUI drawing; prints what is drawn at the coordinates passed.
package net.minecraft.client.gui;

import java.util.List;

import org.joml.Matrix3x2fStack;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
	private List<Component> tooltip;

	/**
	 * Fixed at 427 by 240 here, unlike Minecraft, where the GUI size follows the scaled window
	 * size.
	 */
	public int guiWidth() {
		return 427;
	}

	public int guiHeight() {
		return 240;
	}

	public Matrix3x2fStack pose() {
		return pose;
	}

	public void blit(RenderPipeline pipeline, ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		Main.print("[texture] " + texture + " " + x + " " + y + " " + (int) u + " " + (int) v);
	}

	public void blitSprite(RenderPipeline pipeline, ResourceLocation sprite, int x, int y, int width, int height) {
		Main.print("[texture] " + sprite + " " + x + " " + y + " 0 0");
	}

	public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
		if (text != null)
			Main.print("[text] " + x + " " + y + " " + text);
	}

	public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
		drawString(font, text.getString(), x, y, color, shadow);
	}

	public void drawCenteredString(Font font, Component text, int x, int y, int color) {
		drawString(font, text.getString(), x - font.width(text) / 2, y, color, true);
	}

	public void renderItem(ItemStack stack, int x, int y) {
		if (!stack.isEmpty())
			Main.print("[item] " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + x + " " + y);
	}

	public void setTooltipForNextFrame(Font font, Component text, int x, int y) {
		tooltip = List.of(text);
	}

	public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int x, int y) {
		tooltip = lines;
	}

	/**
	 * Each line is printed as plain text, where Minecraft draws one tooltip box near the cursor.
	 */
	public void renderDeferredElements() {
		if (tooltip != null)
			for (Component line : tooltip)
				Main.print("[tooltip] " + line.getString());
		tooltip = null;
	}
}
