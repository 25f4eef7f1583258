/*
 * Draws a fixed 176 by 166 background unscaled, plus the title. AbstractContainerScreen draws the
 * slots and their items from the menu. Menu state updates are ignored.
 */
package net.mcreator.stellarcraft.client.gui;

import net.mcreator.stellarcraft.init.StellarcraftModScreens;
import net.mcreator.stellarcraft.world.inventory.LearningBookGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Learning book screen: the background, the title and the menu's slots. Slot 0 takes an item and
 * slots 6 to 10 show the quest that the menu issues for it.
 */
public class LearningBookGUIScreen extends AbstractContainerScreen<LearningBookGUIMenu> implements StellarcraftModScreens.ScreenAccessor {
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("stellarcraft:textures/screens/learning_book_gui.png");

	public LearningBookGUIScreen(LearningBookGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// Must match the texture size. leftPos and topPos are centered from these values when the
		// screen initializes.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	/**
	 * No element on this screen reacts to menu state, so the update is dropped.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super draws the background, slots and labels first, so the tooltip drawn after it lands
		// on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The texture size passed equals the drawn size, so the image maps one to one from its
		// top-left corner.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0.0F, 0.0F, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos, because labels are drawn in the
		// container's translated space.
		guiGraphics.drawString(this.font, this.title, 6, 6, -12829636, false);
	}
}
