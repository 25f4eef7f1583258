/*
 * Container screen for the stellar table. It draws a background and then overlays whose visibility
 * and frame come from procedures queried on every frame with the menu's world and block position.
 * Three boolean procedures decide which slot icons appear. Two numeric procedures pick frames from
 * the catalyst and craft progress strips. The catalyst slot gets its own tooltip, which replaces
 * the default item tooltip, and Escape closes the container through the player.
 */
package net.mcreator.stellarcraft.client.gui;

import net.mcreator.stellarcraft.init.StellarcraftModScreens;
import net.mcreator.stellarcraft.procedures.StellarTableCatalystCapacityProcedure;
import net.mcreator.stellarcraft.procedures.StellarTableResonanceProgressProcedure;
import net.mcreator.stellarcraft.procedures.StellarTableSlotCatalysatorVisibleProcedure;
import net.mcreator.stellarcraft.procedures.StellarTableSlotStarVisibleProcedure;
import net.mcreator.stellarcraft.procedures.StellarTableSlotStellarUpgradeVisibleProcedure;
import net.mcreator.stellarcraft.world.inventory.StellarTableGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

public class StellarTableGUIScreen extends AbstractContainerScreen<StellarTableGUIMenu> implements StellarcraftModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * These are copied from the menu so that every procedure call each frame queries the same
	 * world and block.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("stellarcraft:textures/screens/stellar_table_gui.png");
	private static final ResourceLocation CATALYST_SLOT = ResourceLocation.parse("stellarcraft:textures/screens/catalyst_slot.png");
	private static final ResourceLocation STAR_UPGRADE_SLOT = ResourceLocation.parse("stellarcraft:textures/screens/star_upgrade_slot.png");
	private static final ResourceLocation STAR_SLOT = ResourceLocation.parse("stellarcraft:textures/screens/star_slot.png");
	/**
	 * Eleven frames with indices 0 to 10, chosen from the catalyst capacity after clamping in
	 * renderBg.
	 */
	private static final ResourceLocation[] CATALYST_PROGRESS = new ResourceLocation[]{ResourceLocation.parse("stellarcraft:textures/screens/catalyst_progress_0.png"), ResourceLocation.parse("stellarcraft:textures/screens/catalyst_progress_1.png"), ResourceLocation.parse("stellarcraft:textures/screens/catalyst_progress_2.png"), ResourceLocation.parse("stellarcraft:textures/screens/catalyst_progress_3.png"), ResourceLocation.parse("stellarcraft:textures/screens/catalyst_progress_4.png"), ResourceLocation.parse("stellarcraft:textures/screens/catalyst_progress_5.png"), ResourceLocation.parse("stellarcraft:textures/screens/catalyst_progress_6.png"), ResourceLocation.parse("stellarcraft:textures/screens/catalyst_progress_7.png"), ResourceLocation.parse("stellarcraft:textures/screens/catalyst_progress_8.png"), ResourceLocation.parse("stellarcraft:textures/screens/catalyst_progress_9.png"),
			ResourceLocation.parse("stellarcraft:textures/screens/catalyst_progress_10.png")};
	/**
	 * Thirteen frames with indices 0 to 12, chosen from the resonance progress after clamping in
	 * renderBg.
	 */
	private static final ResourceLocation[] CRAFT_PROGRESS = new ResourceLocation[]{ResourceLocation.parse("stellarcraft:textures/screens/sct_progress_0.png"), ResourceLocation.parse("stellarcraft:textures/screens/sct_progress_1.png"), ResourceLocation.parse("stellarcraft:textures/screens/sct_progress_2.png"), ResourceLocation.parse("stellarcraft:textures/screens/sct_progress_3.png"), ResourceLocation.parse("stellarcraft:textures/screens/sct_progress_4.png"), ResourceLocation.parse("stellarcraft:textures/screens/sct_progress_5.png"), ResourceLocation.parse("stellarcraft:textures/screens/sct_progress_6.png"), ResourceLocation.parse("stellarcraft:textures/screens/sct_progress_7.png"), ResourceLocation.parse("stellarcraft:textures/screens/sct_progress_8.png"), ResourceLocation.parse("stellarcraft:textures/screens/sct_progress_9.png"),
			ResourceLocation.parse("stellarcraft:textures/screens/sct_progress_10.png"), ResourceLocation.parse("stellarcraft:textures/screens/sct_progress_11.png"), ResourceLocation.parse("stellarcraft:textures/screens/sct_progress_12.png")};

	public StellarTableGUIScreen(StellarTableGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These are set before init, which centres leftPos and topPos from them. Every overlay
		// offset in renderBg assumes this 176x166 layout.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		this.menuStateUpdateActive = true;
		this.menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, slots and labels first, so a tooltip queued after it
		// appears above them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// The strict bounds accept mouse x from leftPos+80 to +96 and y from topPos+24 to +40,
		// which covers the 16x16 catalyst slot drawn at (80, 24). The check only applies while the
		// procedure says that slot is visible.
		if (StellarTableSlotCatalysatorVisibleProcedure.execute(this.world, this.x, this.y, this.z) && mouseX > this.leftPos + 79 && mouseX < this.leftPos + 97 && mouseY > this.topPos + 23 && mouseY < this.topPos + 41) {
			guiGraphics.setTooltipForNextFrame(this.font, Component.translatable("gui.stellarcraft.stellar_table_gui.tooltip_pomiestitie_katalizator"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// The default item tooltip is skipped while the custom one shows, so at most one tooltip
		// is queued per frame.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}

	}

	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Source region and texture size both equal the image size, so the whole background
		// texture is drawn once without scaling.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0.0F, 0.0F, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		if (StellarTableSlotCatalysatorVisibleProcedure.execute(this.world, this.x, this.y, this.z)) {
			guiGraphics.blit(RenderPipelines.GUI_TEXTURED, CATALYST_SLOT, this.leftPos + 80, this.topPos + 24, 0.0F, 0.0F, 16, 16, 16, 16);
		}

		if (StellarTableSlotStellarUpgradeVisibleProcedure.execute(this.world, this.x, this.y, this.z)) {
			guiGraphics.blit(RenderPipelines.GUI_TEXTURED, STAR_UPGRADE_SLOT, this.leftPos + 106, this.topPos + 52, 0.0F, 0.0F, 16, 16, 16, 16);
		}

		// The star icon uses the same position as the star upgrade icon. When both procedures
		// return true, the star icon is drawn later and covers the other.
		if (StellarTableSlotStarVisibleProcedure.execute(this.world, this.x, this.y, this.z)) {
			guiGraphics.blit(RenderPipelines.GUI_TEXTURED, STAR_SLOT, this.leftPos + 106, this.topPos + 52, 0.0F, 0.0F, 16, 16, 16, 16);
		}

		// The cast truncates before the clamp. For example, 12.7 becomes 12 and then 10, and -3
		// becomes 0, so any procedure result gives a valid array index.
		int catalystFrame = Mth.clamp((int) StellarTableCatalystCapacityProcedure.execute(this.world, this.x, this.y, this.z), 0, CATALYST_PROGRESS.length - 1);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, CATALYST_PROGRESS[catalystFrame], this.leftPos + 78, this.topPos + 42, 0.0F, 0.0F, 20, 4, 20, 4);
		// The craft frame is clamped the same way to 0–12. Its 64x64 image at (55, 28) is drawn
		// after the slot icons, so it is layered above them where the two overlap.
		int craftFrame = Mth.clamp((int) StellarTableResonanceProgressProcedure.execute(this.world, this.x, this.y, this.z), 0, CRAFT_PROGRESS.length - 1);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, CRAFT_PROGRESS[craftFrame], this.leftPos + 55, this.topPos + 28, 0.0F, 0.0F, 64, 64, 64, 64);
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// Escape closes the container through the local player instead of only dismissing the
		// screen.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.minecraft.player.closeContainer();
			return true;
		} else {
			// Every other key keeps the default container-screen handling.
			return super.keyPressed(key, scanCode, modifiers);
		}
	}

	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos, and the final false draws the text
		// without a shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.stellarcraft.stellar_table_gui.label_stellar_table"), 6, 6, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
	}
}
