/*
 * Client screen for the upgrade panel menu. It copies the menu's position and player, then draws
 * every label and tooltip from per-stat procedures fresh each frame. It draws the player model
 * only when the visibility procedure returns a living entity. Each "+" button sends
 * UpgradePanelButtonMessage with its index and the copied position. The screen itself changes no
 * stats.
 */
package net.mcreator.stellarcraft.client.gui;

import net.mcreator.stellarcraft.init.StellarcraftModScreens;
import net.mcreator.stellarcraft.network.UpgradePanelButtonMessage;
import net.mcreator.stellarcraft.procedures.EntityVisibleInGUIProcedure;
import net.mcreator.stellarcraft.procedures.UpgradeDamageTipReturnProcedure;
import net.mcreator.stellarcraft.procedures.UpgradeGUIAvailableUpgradesCountProcedure;
import net.mcreator.stellarcraft.procedures.UpgradeGUIPlayerDamageStatsProcedure;
import net.mcreator.stellarcraft.procedures.UpgradeGUIPlayerHealthStatsProcedure;
import net.mcreator.stellarcraft.procedures.UpgradeGUIPlayerIntellingenceStatsProcedure;
import net.mcreator.stellarcraft.procedures.UpgradeGUIPlayerStaminaRegenStatsProcedure;
import net.mcreator.stellarcraft.procedures.UpgradeGUIPlayerStaminaStatsProcedure;
import net.mcreator.stellarcraft.procedures.UpgradeHealthTipReturnProcedure;
import net.mcreator.stellarcraft.procedures.UpgradeIntelligenceTipReturnProcedure;
import net.mcreator.stellarcraft.procedures.UpgradeStaminaRegenTipReturnProcedure;
import net.mcreator.stellarcraft.procedures.UpgradeStaminaTipReturnProcedure;
import net.mcreator.stellarcraft.world.inventory.UpgradePanelMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

/**
 * Upgrade panel: the unspent point count, the five stats as "now >> next", a "+" button per stat
 * with its tooltip, and the player's model on the left.
 */
public class UpgradePanelScreen extends AbstractContainerScreen<UpgradePanelMenu> implements StellarcraftModScreens.ScreenAccessor {
	/**
	 * Copied from the menu and sent back unchanged with every button click.
	 */
	private final int x, y, z;
	/**
	 * The player passed to every procedure on this screen.
	 */
	private final Player entity;
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("stellarcraft:textures/screens/upgrade_panel.png");

	public UpgradePanelScreen(UpgradePanelMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The model is drawn in the box from (8, 30) to (48, 100) relative to the panel, at scale
		// 30, and turns toward the mouse.
		if (EntityVisibleInGUIProcedure.execute(entity) instanceof LivingEntity livingEntity)
			InventoryScreen.renderEntityInInventoryFollowsMouse(guiGraphics, this.leftPos + 8, this.topPos + 30, this.leftPos + 48, this.topPos + 100, 30, 0.0625f, mouseX, mouseY, livingEntity);
		// Button i sits at (152, 30 + 22 * i); hovering it shows that stat's tip, one line per
		// "\n", in place of the default container tooltip.
		boolean customTooltipShown = false;
		for (int i = 0; i < 5; i++) {
			// The hover area is exactly the button's bounds. For i = 2 it covers topPos + 74 up
			// to, but not including, topPos + 90, the same as the 16-pixel button placed at 30 +
			// 22 * 2.
			if (mouseX >= this.leftPos + 152 && mouseX < this.leftPos + 168 && mouseY >= this.topPos + 30 + 22 * i && mouseY < this.topPos + 46 + 22 * i) {
				String _hoverTooltip = i == 0 ? UpgradeHealthTipReturnProcedure.execute(entity)
						: i == 1 ? UpgradeDamageTipReturnProcedure.execute(entity)
								: i == 2 ? UpgradeStaminaTipReturnProcedure.execute(entity) : i == 3 ? UpgradeStaminaRegenTipReturnProcedure.execute(entity) : UpgradeIntelligenceTipReturnProcedure.execute(entity);
				// A null tip draws no tooltip, but the flag below is still set, so the default
				// tooltip stays hidden for that button as well.
				if (_hoverTooltip != null)
					guiGraphics.setComponentTooltipForNextFrame(this.font, java.util.Arrays.stream(_hoverTooltip.split("\n")).map(Component::literal).collect(java.util.stream.Collectors.toList()), mouseX, mouseY);
				// Rows are 22 pixels apart and 16 tall, so at most one button is hovered at a
				// time.
				customTooltipShown = true;
			}
		}
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0.0F, 0.0F, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Each stat line sits 4 pixels below the top of its button (34 + 22 * i against 30 + 22 *
		// i), so every value lines up with its "+" button.
		guiGraphics.drawString(this.font, UpgradeGUIAvailableUpgradesCountProcedure.execute(entity), 8, 12, -12829636, false);
		guiGraphics.drawString(this.font, UpgradeGUIPlayerHealthStatsProcedure.execute(entity), 54, 34, -65536, false);
		guiGraphics.drawString(this.font, UpgradeGUIPlayerDamageStatsProcedure.execute(entity), 54, 56, -3407668, false);
		guiGraphics.drawString(this.font, UpgradeGUIPlayerStaminaStatsProcedure.execute(entity), 54, 78, -3355648, false);
		guiGraphics.drawString(this.font, UpgradeGUIPlayerStaminaRegenStatsProcedure.execute(entity), 54, 100, -26368, false);
		guiGraphics.drawString(this.font, UpgradeGUIPlayerIntellingenceStatsProcedure.execute(entity), 54, 122, -16711681, false);
	}

	@Override
	public void init() {
		super.init();
		// Button ids follow UpgradePanelButtonMessage: 0 health, 1 damage, 2 stamina, 3 stamina
		// regeneration, 4 intelligence. The click is handled on the server.
		for (int i = 0; i < 5; i++) {
			// Copies i into a local the lambda can capture, so each button keeps its own index.
			int buttonID = i;
			this.addRenderableWidget(Button.builder(Component.literal("+"), e -> {
				ClientPacketDistributor.sendToServer(new UpgradePanelButtonMessage(buttonID, x, y, z));
			}).bounds(this.leftPos + 152, this.topPos + 30 + 22 * i, 16, 16).build());
		}
	}
}
