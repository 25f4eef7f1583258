/*
 * Client-side screen for the book menu: it draws a background, a column of player statistics left
 * of centre and a grid of twelve upgrade slots right of centre, three columns by four rows, each
 * with an icon, a level frame and a clickable border. Every value shown is fetched from a
 * procedure class with the menu's player on each frame, so the screen caches none of it. renderBg
 * picks each slot's frame from its level indicator, init adds one button per slot that sends its
 * index 0 to 11 and the menu position to the server and also runs the same handler on the client,
 * and render adds a per-slot text tooltip. All positions are offsets from leftPos and topPos,
 * which the zero image size puts at the screen centre.
 */
package net.mcreator.stellarcraft.client.gui;

import net.mcreator.stellarcraft.init.StellarcraftModScreens;
import net.mcreator.stellarcraft.network.StellarBookGUIButtonMessage;
import net.mcreator.stellarcraft.procedures.PlayerInformationDamageReturnProcedure;
import net.mcreator.stellarcraft.procedures.PlayerInformationHealthReturnProcedure;
import net.mcreator.stellarcraft.procedures.PlayerInformationIntelligenceOtherReturnProcedure;
import net.mcreator.stellarcraft.procedures.PlayerInformationIntelligenceReturnProcedure;
import net.mcreator.stellarcraft.procedures.PlayerInformationLevelReturnProcedure;
import net.mcreator.stellarcraft.procedures.PlayerInformationNameReturnProcedure;
import net.mcreator.stellarcraft.procedures.PlayerInformationSXPReturnProcedure;
import net.mcreator.stellarcraft.procedures.PlayerInformationStaminaRegenerationReturnProcedure;
import net.mcreator.stellarcraft.procedures.PlayerInformationStaminaReturnProcedure;
import net.mcreator.stellarcraft.procedures.PlayerInformationXPCountReturnProcedure;
import net.mcreator.stellarcraft.procedures.SUpgBloodRushLevelIndicatorProcedure;
import net.mcreator.stellarcraft.procedures.SUpgCriticalStrikeLevelIndicatorProcedure;
import net.mcreator.stellarcraft.procedures.SUpgFastRecoveryLevelIndicatorProcedure;
import net.mcreator.stellarcraft.procedures.SUpgLifestealLevelIndicatorProcedure;
import net.mcreator.stellarcraft.procedures.SUpgLootingInstinctLevelIndicatorProcedure;
import net.mcreator.stellarcraft.procedures.SUpgMeditationLevelIndicatorProcedure;
import net.mcreator.stellarcraft.procedures.SUpgMomentumLevelIndicatorProcedure;
import net.mcreator.stellarcraft.procedures.SUpgOrbMasteryLevelIndicatorProcedure;
import net.mcreator.stellarcraft.procedures.SUpgPreservationLevelIndicatorProcedure;
import net.mcreator.stellarcraft.procedures.SUpgReinforcedSkinLevelIndicatorProcedure;
import net.mcreator.stellarcraft.procedures.SUpgRichVeinsLevelIndicatorProcedure;
import net.mcreator.stellarcraft.procedures.SUpgSecondChanceLevelIndicatorProcedure;
import net.mcreator.stellarcraft.procedures.SocialUpgradeBloodRushTipReturnProcedure;
import net.mcreator.stellarcraft.procedures.SocialUpgradeCriticalStrikeTipReturnProcedure;
import net.mcreator.stellarcraft.procedures.SocialUpgradeFastRecoveryTipReturnProcedure;
import net.mcreator.stellarcraft.procedures.SocialUpgradeLifestealTipReturnProcedure;
import net.mcreator.stellarcraft.procedures.SocialUpgradeLootingInstinctTipReturnProcedure;
import net.mcreator.stellarcraft.procedures.SocialUpgradeMeditationTipReturnProcedure;
import net.mcreator.stellarcraft.procedures.SocialUpgradeMomentumTipReturnProcedure;
import net.mcreator.stellarcraft.procedures.SocialUpgradeOrbMasteryTipReturnProcedure;
import net.mcreator.stellarcraft.procedures.SocialUpgradePreservationTipReturnProcedure;
import net.mcreator.stellarcraft.procedures.SocialUpgradeReinforcedSkinTipReturnProcedure;
import net.mcreator.stellarcraft.procedures.SocialUpgradeRichVeinsTipReturnProcedure;
import net.mcreator.stellarcraft.procedures.SocialUpgradeSecondChanceTipReturnProcedure;
import net.mcreator.stellarcraft.world.inventory.StellarBookGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

import org.lwjgl.glfw.GLFW;

/**
 * The menu supplies the world, block position and player that the drawing and button code reads;
 * the layout is built around the screen centre rather than around a fixed-size panel.
 */
public class StellarBookGUIScreen extends AbstractContainerScreen<StellarBookGUIMenu> implements StellarcraftModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu; it is only forwarded, unchanged, in each button message
	 * and in each local button handler call.
	 */
	private final int x, y, z;
	/**
	 * Player handed to every tooltip, level indicator and statistic procedure, and to the local
	 * button handler.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * References to the twelve slot buttons, numbered in the same row-major order as the indices
	 * they send; the unnumbered field is slot 0 and the field ending in 11 is slot 11.
	 */
	private ImageButton imagebutton_super_upgrade_border;
	private ImageButton imagebutton_super_upgrade_border1;
	private ImageButton imagebutton_super_upgrade_border2;
	private ImageButton imagebutton_super_upgrade_border3;
	private ImageButton imagebutton_super_upgrade_border4;
	private ImageButton imagebutton_super_upgrade_border5;
	private ImageButton imagebutton_super_upgrade_border6;
	private ImageButton imagebutton_super_upgrade_border7;
	private ImageButton imagebutton_super_upgrade_border8;
	private ImageButton imagebutton_super_upgrade_border9;
	private ImageButton imagebutton_super_upgrade_border10;
	private ImageButton imagebutton_super_upgrade_border11;

	/**
	 * Background drawn 280 by 180 at offset (-140, -92), so its horizontal centre falls exactly on
	 * leftPos: -140 + 280 / 2 = 0, and vertically it spans topPos - 92 to topPos + 88.
	 */
	private static final ResourceLocation IMAGE_0 = ResourceLocation.parse("stellarcraft:textures/screens/star_book_upgrades.png");
	/**
	 * IMAGE_1 to IMAGE_12 are the slot icons, drawn in row-major order at x offsets 14, 51 and 88
	 * (87 for the last one) and y offsets -80, -40, 0 and 40.
	 */
	private static final ResourceLocation IMAGE_1 = ResourceLocation.parse("stellarcraft:textures/screens/orb_mastery_icon.png");
	private static final ResourceLocation IMAGE_2 = ResourceLocation.parse("stellarcraft:textures/screens/rich_veins_icon.png");
	private static final ResourceLocation IMAGE_3 = ResourceLocation.parse("stellarcraft:textures/screens/critical_chance_icon.png");
	private static final ResourceLocation IMAGE_4 = ResourceLocation.parse("stellarcraft:textures/screens/preservation_icon.png");
	private static final ResourceLocation IMAGE_5 = ResourceLocation.parse("stellarcraft:textures/screens/meditation_icon.png");
	private static final ResourceLocation IMAGE_6 = ResourceLocation.parse("stellarcraft:textures/screens/looting_instinct_icon.png");
	private static final ResourceLocation IMAGE_7 = ResourceLocation.parse("stellarcraft:textures/screens/momentum_icon.png");
	private static final ResourceLocation IMAGE_8 = ResourceLocation.parse("stellarcraft:textures/screens/reinforced_skin_icon.png");
	private static final ResourceLocation IMAGE_9 = ResourceLocation.parse("stellarcraft:textures/screens/lifesteal_icon.png");
	private static final ResourceLocation IMAGE_10 = ResourceLocation.parse("stellarcraft:textures/screens/second_chance_icon.png");
	private static final ResourceLocation IMAGE_11 = ResourceLocation.parse("stellarcraft:textures/screens/blood_rush_icon.png");
	private static final ResourceLocation IMAGE_12 = ResourceLocation.parse("stellarcraft:textures/screens/fast_recovery_icon.png");
	// Indexed by the level indicator value (clamped): 0 = level 0, 1..5 = inactive levels, 6..10 = active levels.
	private static final ResourceLocation[] LEVEL_PROGRESS = {
			ResourceLocation.parse("stellarcraft:textures/screens/supg_level-0.png"),
			ResourceLocation.parse("stellarcraft:textures/screens/supg_level-1_noactive.png"),
			ResourceLocation.parse("stellarcraft:textures/screens/supg_level-2_noactive.png"),
			ResourceLocation.parse("stellarcraft:textures/screens/supg_level-3_noactive.png"),
			ResourceLocation.parse("stellarcraft:textures/screens/supg_level-4_noactive.png"),
			ResourceLocation.parse("stellarcraft:textures/screens/supg_level-max_noactive.png"),
			ResourceLocation.parse("stellarcraft:textures/screens/supg_level-1_active.png"),
			ResourceLocation.parse("stellarcraft:textures/screens/supg_level-2_active.png"),
			ResourceLocation.parse("stellarcraft:textures/screens/supg_level-3_active.png"),
			ResourceLocation.parse("stellarcraft:textures/screens/supg_level-4_active.png"),
			ResourceLocation.parse("stellarcraft:textures/screens/supg_level-max_active.png")
	};

	/**
	 * Copies the menu's world, position and player into final fields, so the screen stays bound to
	 * the menu it was opened with for its whole life.
	 */
	public StellarBookGUIScreen(StellarBookGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With zero image size the container screen computes leftPos = (width - 0) / 2 and topPos
		// = (height - 0) / 2, so both are the screen centre; on a 427 by 240 scaled screen that
		// gives leftPos 213 and topPos 120, and every negative offset in this class reaches left
		// of or above that centre.
		this.imageWidth = 0;
		this.imageHeight = 0;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Tooltip lookup runs on every frame: for the slot rectangle under the mouse it calls that
	 * slot's tip procedure with the player, so the text always reflects the player's current data.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The superclass pass draws the screen itself, including renderBg, the twelve buttons and
		// renderLabels, before any tooltip is queued below.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Set as soon as the mouse is inside any slot rectangle, even when that slot's procedure
		// returns null, so the default container tooltip is skipped anywhere over the grid.
		boolean customTooltipShown = false;
		// Top-left slot: the strict comparisons accept mouseX from leftPos + 14 to leftPos + 44
		// and mouseY from topPos - 80 to topPos - 50, the 31 by 31 interior of the 32-pixel frame
		// at (13, -81). The column ranges 13-45, 50-82 and 87-119 and the row ranges -81..-49,
		// -41..-9, -1..31 and 39..71 do not overlap, so at most one branch matches in a frame.
		if (mouseX > leftPos + 13 && mouseX < leftPos + 45 && mouseY > topPos - 81 && mouseY < topPos - 49) {
			String _hoverTooltip = SocialUpgradeOrbMasteryTipReturnProcedure.execute(entity);
			// A null result shows nothing; otherwise the text is split at each newline into one
			// literal component per line, so a string with one newline becomes a two-line tooltip,
			// queued to be drawn above everything else once the frame is done.
			if (_hoverTooltip != null)
				guiGraphics.setComponentTooltipForNextFrame(this.font,
						java.util.Arrays.stream(_hoverTooltip.split("\n")).map(Component::literal)
								.collect(java.util.stream.Collectors.toList()),
						mouseX, mouseY);
			customTooltipShown = true;
		}
		// Same test shifted 37 pixels right (13 + 37 = 50) for the middle column of the top row.
		if (mouseX > leftPos + 50 && mouseX < leftPos + 82 && mouseY > topPos - 81 && mouseY < topPos - 49) {
			String _hoverTooltip = SocialUpgradeRichVeinsTipReturnProcedure.execute(entity);
			if (_hoverTooltip != null)
				guiGraphics.setComponentTooltipForNextFrame(this.font,
						java.util.Arrays.stream(_hoverTooltip.split("\n")).map(Component::literal)
								.collect(java.util.stream.Collectors.toList()),
						mouseX, mouseY);
			customTooltipShown = true;
		}
		// Right column of the top row; each column window starts 37 pixels after the previous one
		// and is 32 pixels wide.
		if (mouseX > leftPos + 87 && mouseX < leftPos + 119 && mouseY > topPos - 81 && mouseY < topPos - 49) {
			String _hoverTooltip = SocialUpgradeCriticalStrikeTipReturnProcedure.execute(entity);
			if (_hoverTooltip != null)
				guiGraphics.setComponentTooltipForNextFrame(this.font,
						java.util.Arrays.stream(_hoverTooltip.split("\n")).map(Component::literal)
								.collect(java.util.stream.Collectors.toList()),
						mouseX, mouseY);
			customTooltipShown = true;
		}
		// Second row: the y window moves down 40 pixels, from -81..-49 to -41..-9, matching the
		// 40-pixel spacing between icon rows.
		if (mouseX > leftPos + 13 && mouseX < leftPos + 45 && mouseY > topPos - 41 && mouseY < topPos - 9) {
			String _hoverTooltip = SocialUpgradePreservationTipReturnProcedure.execute(entity);
			if (_hoverTooltip != null)
				guiGraphics.setComponentTooltipForNextFrame(this.font,
						java.util.Arrays.stream(_hoverTooltip.split("\n")).map(Component::literal)
								.collect(java.util.stream.Collectors.toList()),
						mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 50 && mouseX < leftPos + 82 && mouseY > topPos - 41 && mouseY < topPos - 9) {
			String _hoverTooltip = SocialUpgradeMeditationTipReturnProcedure.execute(entity);
			if (_hoverTooltip != null)
				guiGraphics.setComponentTooltipForNextFrame(this.font,
						java.util.Arrays.stream(_hoverTooltip.split("\n")).map(Component::literal)
								.collect(java.util.stream.Collectors.toList()),
						mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 87 && mouseX < leftPos + 119 && mouseY > topPos - 41 && mouseY < topPos - 9) {
			String _hoverTooltip = SocialUpgradeLootingInstinctTipReturnProcedure.execute(entity);
			if (_hoverTooltip != null)
				guiGraphics.setComponentTooltipForNextFrame(this.font,
						java.util.Arrays.stream(_hoverTooltip.split("\n")).map(Component::literal)
								.collect(java.util.stream.Collectors.toList()),
						mouseX, mouseY);
			customTooltipShown = true;
		}
		// Third row, from topPos - 1 to topPos + 31, so this row sits just below the screen centre
		// line.
		if (mouseX > leftPos + 13 && mouseX < leftPos + 45 && mouseY > topPos - 1 && mouseY < topPos + 31) {
			String _hoverTooltip = SocialUpgradeMomentumTipReturnProcedure.execute(entity);
			if (_hoverTooltip != null)
				guiGraphics.setComponentTooltipForNextFrame(this.font,
						java.util.Arrays.stream(_hoverTooltip.split("\n")).map(Component::literal)
								.collect(java.util.stream.Collectors.toList()),
						mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 50 && mouseX < leftPos + 82 && mouseY > topPos - 1 && mouseY < topPos + 31) {
			String _hoverTooltip = SocialUpgradeReinforcedSkinTipReturnProcedure.execute(entity);
			if (_hoverTooltip != null)
				guiGraphics.setComponentTooltipForNextFrame(this.font,
						java.util.Arrays.stream(_hoverTooltip.split("\n")).map(Component::literal)
								.collect(java.util.stream.Collectors.toList()),
						mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 87 && mouseX < leftPos + 119 && mouseY > topPos - 1 && mouseY < topPos + 31) {
			String _hoverTooltip = SocialUpgradeLifestealTipReturnProcedure.execute(entity);
			if (_hoverTooltip != null)
				guiGraphics.setComponentTooltipForNextFrame(this.font,
						java.util.Arrays.stream(_hoverTooltip.split("\n")).map(Component::literal)
								.collect(java.util.stream.Collectors.toList()),
						mouseX, mouseY);
			customTooltipShown = true;
		}
		// Fourth and last row, from topPos + 39 to topPos + 71.
		if (mouseX > leftPos + 13 && mouseX < leftPos + 45 && mouseY > topPos + 39 && mouseY < topPos + 71) {
			String _hoverTooltip = SocialUpgradeSecondChanceTipReturnProcedure.execute(entity);
			if (_hoverTooltip != null)
				guiGraphics.setComponentTooltipForNextFrame(this.font,
						java.util.Arrays.stream(_hoverTooltip.split("\n")).map(Component::literal)
								.collect(java.util.stream.Collectors.toList()),
						mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 50 && mouseX < leftPos + 82 && mouseY > topPos + 39 && mouseY < topPos + 71) {
			String _hoverTooltip = SocialUpgradeBloodRushTipReturnProcedure.execute(entity);
			if (_hoverTooltip != null)
				guiGraphics.setComponentTooltipForNextFrame(this.font,
						java.util.Arrays.stream(_hoverTooltip.split("\n")).map(Component::literal)
								.collect(java.util.stream.Collectors.toList()),
						mouseX, mouseY);
			customTooltipShown = true;
		}
		// This window starts at 86 rather than 87, in line with this slot's frame and button,
		// which are also placed one pixel further left than the other right-column slots.
		if (mouseX > leftPos + 86 && mouseX < leftPos + 118 && mouseY > topPos + 39 && mouseY < topPos + 71) {
			String _hoverTooltip = SocialUpgradeFastRecoveryTipReturnProcedure.execute(entity);
			if (_hoverTooltip != null)
				guiGraphics.setComponentTooltipForNextFrame(this.font,
						java.util.Arrays.stream(_hoverTooltip.split("\n")).map(Component::literal)
								.collect(java.util.stream.Collectors.toList()),
						mouseX, mouseY);
			customTooltipShown = true;
		}
		// Outside all twelve slot rectangles the container's own hovered-item tooltip is used
		// instead.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Paint order inside this method: background first, then the twelve icons, then the level
	 * frames on top of the icons they surround.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Each blit draws a whole texture at its native size: with u = v = 0 and the draw width
		// and height equal to the texture width and height in the last four arguments, nothing is
		// scaled or cropped.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, IMAGE_0, this.leftPos + -140, this.topPos + -92, 0, 0, 280, 180, 280, 180);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, IMAGE_1, this.leftPos + 14, this.topPos + -80, 0, 0, 30, 30, 30, 30);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, IMAGE_2, this.leftPos + 51, this.topPos + -80, 0, 0, 30, 30, 30, 30);
		// This icon texture is 31 pixels tall, so it extends one pixel lower than the 30-pixel
		// icons beside it.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, IMAGE_3, this.leftPos + 88, this.topPos + -80, 0, 0, 30, 31, 30, 31);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, IMAGE_4, this.leftPos + 14, this.topPos + -40, 0, 0, 30, 30, 30, 30);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, IMAGE_5, this.leftPos + 51, this.topPos + -40, 0, 0, 30, 30, 30, 30);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, IMAGE_6, this.leftPos + 88, this.topPos + -40, 0, 0, 30, 30, 30, 30);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, IMAGE_7, this.leftPos + 14, this.topPos + 0, 0, 0, 30, 30, 30, 30);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, IMAGE_8, this.leftPos + 51, this.topPos + 0, 0, 0, 30, 30, 30, 30);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, IMAGE_9, this.leftPos + 88, this.topPos + 0, 0, 0, 30, 30, 30, 30);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, IMAGE_10, this.leftPos + 14, this.topPos + 40, 0, 0, 30, 30, 30, 30);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, IMAGE_11, this.leftPos + 51, this.topPos + 40, 0, 0, 30, 30, 30, 30);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, IMAGE_12, this.leftPos + 87, this.topPos + 40, 0, 0, 30, 30, 30, 30);
		// The indicator result is cast to int, which drops any fraction, then clamped to 0..10 so
		// it always indexes LEVEL_PROGRESS; for example 7.9 gives 7, 14 gives 10 and -2 gives 0.
		// The 32-pixel frame at (13, -81) covers 13..44, one pixel beyond the 30-pixel icon at
		// (14, -80) on every side.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED,
				LEVEL_PROGRESS[net.minecraft.util.Mth.clamp((int) SUpgOrbMasteryLevelIndicatorProcedure.execute(entity), 0, LEVEL_PROGRESS.length - 1)],
				this.leftPos + 13, this.topPos + -81, 0, 0, 32, 32, 32, 32);

		// Same lookup and clamp for the middle column of the top row, framing the icon at (51,
		// -80).
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED,
				LEVEL_PROGRESS[net.minecraft.util.Mth.clamp((int) SUpgRichVeinsLevelIndicatorProcedure.execute(entity), 0, LEVEL_PROGRESS.length - 1)], this.leftPos + 50, this.topPos + -81, 0, 0, 32, 32,
				32, 32);

		guiGraphics.blit(RenderPipelines.GUI_TEXTURED,
				LEVEL_PROGRESS[net.minecraft.util.Mth.clamp((int) SUpgCriticalStrikeLevelIndicatorProcedure.execute(entity), 0, LEVEL_PROGRESS.length - 1)], this.leftPos + 87, this.topPos + -81, 0, 0, 32,
				32, 32, 32);

		// Second-row frames start at -41, one pixel above their icons at -40.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED,
				LEVEL_PROGRESS[net.minecraft.util.Mth.clamp((int) SUpgPreservationLevelIndicatorProcedure.execute(entity), 0, LEVEL_PROGRESS.length - 1)], this.leftPos + 13, this.topPos + -41, 0, 0, 32, 32,
				32, 32);

		guiGraphics.blit(RenderPipelines.GUI_TEXTURED,
				LEVEL_PROGRESS[net.minecraft.util.Mth.clamp((int) SUpgMeditationLevelIndicatorProcedure.execute(entity), 0, LEVEL_PROGRESS.length - 1)], this.leftPos + 50, this.topPos + -41, 0, 0, 32, 32,
				32, 32);

		guiGraphics.blit(RenderPipelines.GUI_TEXTURED,
				LEVEL_PROGRESS[net.minecraft.util.Mth.clamp((int) SUpgLootingInstinctLevelIndicatorProcedure.execute(entity), 0, LEVEL_PROGRESS.length - 1)], this.leftPos + 87, this.topPos + -41, 0, 0, 32,
				32, 32, 32);

		// Third-row frames start at -1, one pixel above their icons at 0.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED,
				LEVEL_PROGRESS[net.minecraft.util.Mth.clamp((int) SUpgMomentumLevelIndicatorProcedure.execute(entity), 0, LEVEL_PROGRESS.length - 1)], this.leftPos + 13, this.topPos + -1, 0, 0, 32, 32, 32,
				32);

		guiGraphics.blit(RenderPipelines.GUI_TEXTURED,
				LEVEL_PROGRESS[net.minecraft.util.Mth.clamp((int) SUpgReinforcedSkinLevelIndicatorProcedure.execute(entity), 0, LEVEL_PROGRESS.length - 1)], this.leftPos + 50, this.topPos + -1, 0, 0, 32, 32,
				32, 32);

		guiGraphics.blit(RenderPipelines.GUI_TEXTURED,
				LEVEL_PROGRESS[net.minecraft.util.Mth.clamp((int) SUpgLifestealLevelIndicatorProcedure.execute(entity), 0, LEVEL_PROGRESS.length - 1)], this.leftPos + 87, this.topPos + -1, 0, 0, 32, 32,
				32, 32);

		// Fourth-row frames start at 39, one pixel above their icons at 40.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED,
				LEVEL_PROGRESS[net.minecraft.util.Mth.clamp((int) SUpgSecondChanceLevelIndicatorProcedure.execute(entity), 0, LEVEL_PROGRESS.length - 1)], this.leftPos + 13, this.topPos + 39, 0, 0, 32, 32,
				32, 32);

		guiGraphics.blit(RenderPipelines.GUI_TEXTURED,
				LEVEL_PROGRESS[net.minecraft.util.Mth.clamp((int) SUpgBloodRushLevelIndicatorProcedure.execute(entity), 0, LEVEL_PROGRESS.length - 1)], this.leftPos + 50, this.topPos + 39, 0, 0, 32, 32,
				32, 32);

		// The last frame uses x offset 86, framing the icon at 87 the same way, and lines up with
		// this slot's hover window and button.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED,
				LEVEL_PROGRESS[net.minecraft.util.Mth.clamp((int) SUpgFastRecoveryLevelIndicatorProcedure.execute(entity), 0, LEVEL_PROGRESS.length - 1)], this.leftPos + 86, this.topPos + 39, 0, 0, 32, 32,
				32, 32);
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// Escape closes the container through the player, so the server-side menu is closed as
		// well, and the event is consumed. Every other key goes to the default handling.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, scanCode, modifiers);
	}

	/**
	 * Coordinates here are relative to (leftPos, topPos), the screen centre, because the container
	 * screen translates to that origin before calling this method; the statistics column therefore
	 * begins 125 pixels left of centre.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		{
			// The translated title is resolved to plain text first so its pixel width can be
			// measured for centring.
			String _text = (Component.translatable("gui.stellarcraft.stellar_book_gui.label_stellar_book")).getString();
			// Horizontal centre of the title; a 60-pixel-wide title starts at -68 - 60 / 2 = -98
			// and ends at -38.
			int _s = -68;
			// Colours passed to drawString are packed ARGB ints, and the final false turns the
			// text shadow off.
			guiGraphics.drawString(this.font, (Component.literal("" + _text + "")), _s - this.font.width(_text) / 2, -82, -16777216, false);
		}
		// The statistic lines share x = -125 and step down 12 pixels per line from -69 to 3, then
		// 13 pixels for the last three (16, 29, 42); each value comes from its procedure again on
		// every frame.
		guiGraphics.drawString(this.font, PlayerInformationNameReturnProcedure.execute(entity), -125, -69, -16777216, false);
		guiGraphics.drawString(this.font, PlayerInformationLevelReturnProcedure.execute(entity), -125, -57, -13261, false);
		guiGraphics.drawString(this.font, PlayerInformationSXPReturnProcedure.execute(entity), -125, -45, -16737793, false);
		guiGraphics.drawString(this.font, PlayerInformationHealthReturnProcedure.execute(entity), -125, -33, -65536, false);
		guiGraphics.drawString(this.font, PlayerInformationDamageReturnProcedure.execute(entity), -125, -21, -3407668, false);
		guiGraphics.drawString(this.font, PlayerInformationStaminaReturnProcedure.execute(entity), -125, -9, -3355648, false);
		guiGraphics.drawString(this.font, PlayerInformationStaminaRegenerationReturnProcedure.execute(entity), -125, 3, -26368, false);
		// Both intelligence lines use the same colour and differ only in the procedure that
		// supplies their text.
		guiGraphics.drawString(this.font, PlayerInformationIntelligenceReturnProcedure.execute(entity), -125, 16, -16711681, false);
		guiGraphics.drawString(this.font, PlayerInformationIntelligenceOtherReturnProcedure.execute(entity), -125, 29, -16711681, false);
		guiGraphics.drawString(this.font, PlayerInformationXPCountReturnProcedure.execute(entity), -125, 42, -10027264, false);
	}

	/**
	 * super.init has to run first because it computes leftPos and topPos, which every button
	 * position below is offset from.
	 */
	@Override
	public void init() {
		super.init();
		// Button for slot 0, placed exactly over the level frame at (13, -81) with the same 32 by
		// 32 size, so the border texture is drawn over the frame and icon.
		imagebutton_super_upgrade_border = new ImageButton(this.leftPos + 13, this.topPos + -81, 32, 32,
				new WidgetSprites(ResourceLocation.parse("stellarcraft:textures/screens/supg_border.png"), ResourceLocation.parse("stellarcraft:textures/screens/supg_border_lightning.png")), e -> {
					int x = StellarBookGUIScreen.this.x;
					int y = StellarBookGUIScreen.this.y;
					int z = StellarBookGUIScreen.this.z;
					// Sends the slot index and the menu position to the server, then also calls
					// the same handler on this client with identical arguments; indices 0 to 11
					// follow the same row-major order as the icons, frames and tooltips.
					ClientPacketDistributor.sendToServer(new StellarBookGUIButtonMessage(0, x, y, z));
					StellarBookGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Draws the sprite that WidgetSprites.get picks from the active and
				// hovered-or-focused state, stretched as a whole texture over the 32 by 32 widget;
				// with only two textures given, the second appears while hovered or focused and
				// the first otherwise.
				guiGraphics.blit(RenderPipelines.GUI_TEXTURED, sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width,
						this.height);
			}
		};
		// Registering the widget makes it both drawn and clickable; the field only keeps a
		// reference to it.
		this.addRenderableWidget(imagebutton_super_upgrade_border);
		// Slot 1, middle column of the top row; each later button repeats this pattern with its
		// own index and the offsets of its slot.
		imagebutton_super_upgrade_border1 = new ImageButton(this.leftPos + 50, this.topPos + -81, 32, 32, new WidgetSprites(ResourceLocation.parse("stellarcraft:textures/screens/supg_border.png"),
				ResourceLocation.parse("stellarcraft:textures/screens/supg_border_lightning.png")), e -> {
					int x = StellarBookGUIScreen.this.x;
					int y = StellarBookGUIScreen.this.y;
					int z = StellarBookGUIScreen.this.z;
					ClientPacketDistributor.sendToServer(new StellarBookGUIButtonMessage(1, x, y, z));
					StellarBookGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(RenderPipelines.GUI_TEXTURED, sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width,
						this.height);
			}
		};
		this.addRenderableWidget(imagebutton_super_upgrade_border1);
		// Slot 2 closes the top row at x offset 87.
		imagebutton_super_upgrade_border2 = new ImageButton(this.leftPos + 87, this.topPos + -81, 32, 32, new WidgetSprites(ResourceLocation.parse("stellarcraft:textures/screens/supg_border.png"),
				ResourceLocation.parse("stellarcraft:textures/screens/supg_border_lightning.png")), e -> {
					int x = StellarBookGUIScreen.this.x;
					int y = StellarBookGUIScreen.this.y;
					int z = StellarBookGUIScreen.this.z;
					ClientPacketDistributor.sendToServer(new StellarBookGUIButtonMessage(2, x, y, z));
					StellarBookGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(RenderPipelines.GUI_TEXTURED, sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width,
						this.height);
			}
		};
		this.addRenderableWidget(imagebutton_super_upgrade_border2);
		// Slot 3 starts the second row at y offset -41, 40 pixels below the first row.
		imagebutton_super_upgrade_border3 = new ImageButton(this.leftPos + 13, this.topPos + -41, 32, 32, new WidgetSprites(ResourceLocation.parse("stellarcraft:textures/screens/supg_border.png"),
				ResourceLocation.parse("stellarcraft:textures/screens/supg_border_lightning.png")), e -> {
					int x = StellarBookGUIScreen.this.x;
					int y = StellarBookGUIScreen.this.y;
					int z = StellarBookGUIScreen.this.z;
					ClientPacketDistributor.sendToServer(new StellarBookGUIButtonMessage(3, x, y, z));
					StellarBookGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(RenderPipelines.GUI_TEXTURED, sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width,
						this.height);
			}
		};
		this.addRenderableWidget(imagebutton_super_upgrade_border3);
		imagebutton_super_upgrade_border4 = new ImageButton(this.leftPos + 50, this.topPos + -41, 32, 32, new WidgetSprites(ResourceLocation.parse("stellarcraft:textures/screens/supg_border.png"),
				ResourceLocation.parse("stellarcraft:textures/screens/supg_border_lightning.png")), e -> {
					int x = StellarBookGUIScreen.this.x;
					int y = StellarBookGUIScreen.this.y;
					int z = StellarBookGUIScreen.this.z;
					ClientPacketDistributor.sendToServer(new StellarBookGUIButtonMessage(4, x, y, z));
					StellarBookGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(RenderPipelines.GUI_TEXTURED, sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width,
						this.height);
			}
		};
		this.addRenderableWidget(imagebutton_super_upgrade_border4);
		imagebutton_super_upgrade_border5 = new ImageButton(this.leftPos + 87, this.topPos + -41, 32, 32, new WidgetSprites(ResourceLocation.parse("stellarcraft:textures/screens/supg_border.png"),
				ResourceLocation.parse("stellarcraft:textures/screens/supg_border_lightning.png")), e -> {
					int x = StellarBookGUIScreen.this.x;
					int y = StellarBookGUIScreen.this.y;
					int z = StellarBookGUIScreen.this.z;
					ClientPacketDistributor.sendToServer(new StellarBookGUIButtonMessage(5, x, y, z));
					StellarBookGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(RenderPipelines.GUI_TEXTURED, sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width,
						this.height);
			}
		};
		this.addRenderableWidget(imagebutton_super_upgrade_border5);
		// Slot 6 starts the third row at y offset -1.
		imagebutton_super_upgrade_border6 = new ImageButton(this.leftPos + 13, this.topPos + -1, 32, 32, new WidgetSprites(ResourceLocation.parse("stellarcraft:textures/screens/supg_border.png"),
				ResourceLocation.parse("stellarcraft:textures/screens/supg_border_lightning.png")), e -> {
					int x = StellarBookGUIScreen.this.x;
					int y = StellarBookGUIScreen.this.y;
					int z = StellarBookGUIScreen.this.z;
					ClientPacketDistributor.sendToServer(new StellarBookGUIButtonMessage(6, x, y, z));
					StellarBookGUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(RenderPipelines.GUI_TEXTURED, sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width,
						this.height);
			}
		};
		this.addRenderableWidget(imagebutton_super_upgrade_border6);
		imagebutton_super_upgrade_border7 = new ImageButton(this.leftPos + 50, this.topPos + -1, 32, 32, new WidgetSprites(ResourceLocation.parse("stellarcraft:textures/screens/supg_border.png"),
				ResourceLocation.parse("stellarcraft:textures/screens/supg_border_lightning.png")), e -> {
					int x = StellarBookGUIScreen.this.x;
					int y = StellarBookGUIScreen.this.y;
					int z = StellarBookGUIScreen.this.z;
					ClientPacketDistributor.sendToServer(new StellarBookGUIButtonMessage(7, x, y, z));
					StellarBookGUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(RenderPipelines.GUI_TEXTURED, sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width,
						this.height);
			}
		};
		this.addRenderableWidget(imagebutton_super_upgrade_border7);
		imagebutton_super_upgrade_border8 = new ImageButton(this.leftPos + 87, this.topPos + -1, 32, 32, new WidgetSprites(ResourceLocation.parse("stellarcraft:textures/screens/supg_border.png"),
				ResourceLocation.parse("stellarcraft:textures/screens/supg_border_lightning.png")), e -> {
					int x = StellarBookGUIScreen.this.x;
					int y = StellarBookGUIScreen.this.y;
					int z = StellarBookGUIScreen.this.z;
					ClientPacketDistributor.sendToServer(new StellarBookGUIButtonMessage(8, x, y, z));
					StellarBookGUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(RenderPipelines.GUI_TEXTURED, sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width,
						this.height);
			}
		};
		this.addRenderableWidget(imagebutton_super_upgrade_border8);
		// Slot 9 starts the fourth row at y offset 39.
		imagebutton_super_upgrade_border9 = new ImageButton(this.leftPos + 13, this.topPos + 39, 32, 32, new WidgetSprites(ResourceLocation.parse("stellarcraft:textures/screens/supg_border.png"),
				ResourceLocation.parse("stellarcraft:textures/screens/supg_border_lightning.png")), e -> {
					int x = StellarBookGUIScreen.this.x;
					int y = StellarBookGUIScreen.this.y;
					int z = StellarBookGUIScreen.this.z;
					ClientPacketDistributor.sendToServer(new StellarBookGUIButtonMessage(9, x, y, z));
					StellarBookGUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(RenderPipelines.GUI_TEXTURED, sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width,
						this.height);
			}
		};
		this.addRenderableWidget(imagebutton_super_upgrade_border9);
		imagebutton_super_upgrade_border10 = new ImageButton(this.leftPos + 50, this.topPos + 39, 32, 32, new WidgetSprites(ResourceLocation.parse("stellarcraft:textures/screens/supg_border.png"),
				ResourceLocation.parse("stellarcraft:textures/screens/supg_border_lightning.png")), e -> {
					int x = StellarBookGUIScreen.this.x;
					int y = StellarBookGUIScreen.this.y;
					int z = StellarBookGUIScreen.this.z;
					ClientPacketDistributor.sendToServer(new StellarBookGUIButtonMessage(10, x, y, z));
					StellarBookGUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(RenderPipelines.GUI_TEXTURED, sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width,
						this.height);
			}
		};
		this.addRenderableWidget(imagebutton_super_upgrade_border10);
		// Slot 11 sits at x offset 86, one pixel left of the other right-column buttons, matching
		// its frame and hover window.
		imagebutton_super_upgrade_border11 = new ImageButton(this.leftPos + 86, this.topPos + 39, 32, 32, new WidgetSprites(ResourceLocation.parse("stellarcraft:textures/screens/supg_border.png"),
				ResourceLocation.parse("stellarcraft:textures/screens/supg_border_lightning.png")), e -> {
					int x = StellarBookGUIScreen.this.x;
					int y = StellarBookGUIScreen.this.y;
					int z = StellarBookGUIScreen.this.z;
					ClientPacketDistributor.sendToServer(new StellarBookGUIButtonMessage(11, x, y, z));
					StellarBookGUIButtonMessage.handleButtonAction(entity, 11, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(RenderPipelines.GUI_TEXTURED, sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width,
						this.height);
			}
		};
		// Last of the twelve widgets; the index each button sends equals its position in this
		// sequence, counting from 0.
		this.addRenderableWidget(imagebutton_super_upgrade_border11);
	}
}
