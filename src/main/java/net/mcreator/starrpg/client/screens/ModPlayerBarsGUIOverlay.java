/*
 * Draws custom status bars each time the GUI renders. Health, armor and mount health go in a left
 * column, and food, stamina and air go in a right column, each as a 58×14 texture with its value
 * written on top. Procedures called with the client player decide what shows and which texture
 * variant is used. All bars are drawn before any label, inside one pushed pose. Mount and air move
 * down one row when the bar below them is hidden.
 */
package net.mcreator.starrpg.client.screens;

import net.mcreator.stellarcraft.client.ScreenShakeManager;
import net.mcreator.stellarcraft.procedures.AirbarProcedure;
import net.mcreator.stellarcraft.procedures.AirbarvisibleProcedure;
import net.mcreator.stellarcraft.procedures.ArmorbarProcedure;
import net.mcreator.stellarcraft.procedures.ArmorbarvisibleProcedure;
import net.mcreator.stellarcraft.procedures.FoodbarProcedure;
import net.mcreator.stellarcraft.procedures.FoodbarvisibleProcedure;
import net.mcreator.stellarcraft.procedures.HealthbarProcedure;
import net.mcreator.stellarcraft.procedures.HealthbarvisibleProcedure;
import net.mcreator.stellarcraft.procedures.MountHealthbarProcedure;
import net.mcreator.stellarcraft.procedures.MountHealthbarvisibleProcedure;
import net.mcreator.stellarcraft.procedures.PlayerFoodtypeeffectProcedure;
import net.mcreator.stellarcraft.procedures.PlayerHealthtypeeffectProcedure;
import net.mcreator.stellarcraft.procedures.StaminabarProcedure;
import net.mcreator.stellarcraft.procedures.StaminabarvisibleProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import org.joml.Matrix3x2fStack;

@EventBusSubscriber(Dist.CLIENT)
public class ModPlayerBarsGUIOverlay {

	/**
	 * Each texture is drawn whole at 58×14; the effect variants stand in for the plain health or
	 * food bar.
	 */
	private static final ResourceLocation IMAGE_HEALTH = ResourceLocation.parse("stellarcraft:textures/screens/hp_bar.png");
	private static final ResourceLocation IMAGE_ARMOR = ResourceLocation.parse("stellarcraft:textures/screens/armor_bar.png");
	private static final ResourceLocation IMAGE_FOOD = ResourceLocation.parse("stellarcraft:textures/screens/food_bar.png");
	private static final ResourceLocation IMAGE_STAMINA = ResourceLocation.parse("stellarcraft:textures/screens/energy_bar.png");
	private static final ResourceLocation IMAGE_AIR = ResourceLocation.parse("stellarcraft:textures/screens/air_bar.png");
	private static final ResourceLocation IMAGE_MOUNT_HEALTH = ResourceLocation.parse("stellarcraft:textures/screens/enemy_hp_bar.png");
	private static final ResourceLocation IMAGE_FOOD_HUNGER = ResourceLocation.parse("stellarcraft:textures/screens/food_hunger_bar.png");
	private static final ResourceLocation IMAGE_HEALTH_POISON = ResourceLocation.parse("stellarcraft:textures/screens/hp_poison_bar.png");
	private static final ResourceLocation IMAGE_HEALTH_WITHER = ResourceLocation.parse("stellarcraft:textures/screens/hp_wither_bar.png");
	private static final ResourceLocation IMAGE_HEALTH_SNOWY = ResourceLocation.parse("stellarcraft:textures/screens/hp_snowy_bar.png");
	private static final ResourceLocation IMAGE_HEALTH_GOLDEN = ResourceLocation.parse("stellarcraft:textures/screens/hp_golden_bar.png");


	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();
		Level world = null;
		double x = 0;
		double y = 0;
		double z = 0;
		int x_food = 0;
		int x_stamina = 0;
		int x_air = 0;
		// Both start on the third row, 16 pixels above the armor/stamina row at h - 62, and take
		// that row when the bar below is hidden: with h = 240 the mount bar sits at y 162, or at
		// 178 with no armor bar.
		int mountY = h - 78;
		int airY = h - 78;
		// Null before a world is joined, yet still passed to every procedure; only the position
		// block below checks it.
		Player entity = Minecraft.getInstance().player;

		Matrix3x2fStack pose = event.getGuiGraphics().pose();
		// The shake offset is scaled by 8 and applied to the shared pose before any draw, so every
		// bar and label moves together. The pose is pushed here and popped after the last label, and
		// this handler runs before the shake manager's own, so the bars move by this offset alone.
		pose.pushMatrix();
		if (ScreenShakeManager.isShaking()) {
        	pose.translate(
            	ScreenShakeManager.getGuiOffsetX() * 8f,
            	ScreenShakeManager.getGuiOffsetY() * 8f
        	);
		}
		if (!ArmorbarvisibleProcedure.execute(entity))
			mountY = h - 62;

		if (!StaminabarvisibleProcedure.execute(entity))
			airY = h - 62;

		if (entity != null) {
			world = entity.level();
			x = entity.getX();
			y = entity.getY();
			z = entity.getZ();
		}

		// Effect types 2, 3, 4 and 5 select the wither, poison, snowy and golden textures by exact
		// double equality, and any other value gives the plain bar; the procedure runs again for
		// each test.
		if (HealthbarvisibleProcedure.execute(entity))
			if (PlayerHealthtypeeffectProcedure.execute(entity) == 2.0) {
				// The left column starts at w/2 - 89, so with w = 320 it spans x 71 to 128, drawn
				// from UV 0,0 at the texture's own size.
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, IMAGE_HEALTH_WITHER, w / 2 - 89, h - 46, 0, 0, 58, 14, 58, 14);
			} else if (PlayerHealthtypeeffectProcedure.execute(entity) == 3.0) {
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, IMAGE_HEALTH_POISON, w / 2 - 89, h - 46, 0, 0, 58, 14, 58, 14);
			} else if (PlayerHealthtypeeffectProcedure.execute(entity) == 4.0) {
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, IMAGE_HEALTH_SNOWY, w / 2 - 89, h - 46, 0, 0, 58, 14, 58, 14);
			} else if (PlayerHealthtypeeffectProcedure.execute(entity) == 5.0) {
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, IMAGE_HEALTH_GOLDEN, w / 2 - 89, h - 46, 0, 0, 58, 14, 58, 14);
			} else {
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, IMAGE_HEALTH, w / 2 - 89, h - 46, 0, 0, 58, 14, 58, 14);
			}

		if (ArmorbarvisibleProcedure.execute(entity))
			event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, IMAGE_ARMOR, w / 2 - 89, h - 62, 0, 0, 58, 14, 58, 14);

		// Food type 2 swaps in the hunger texture; the right column starts at w/2 + 32, so with w
		// = 320 it spans x 192 to 249.
		if (FoodbarvisibleProcedure.execute(entity))
			if (PlayerFoodtypeeffectProcedure.execute(entity) == 2.0) {
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, IMAGE_FOOD_HUNGER, w / 2 + 32, h - 46, 0, 0, 58, 14, 58, 14);
			} else {
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, IMAGE_FOOD, w / 2 + 32, h - 46, 0, 0, 58, 14, 58, 14);
			}

		if (StaminabarvisibleProcedure.execute(entity))
			event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, IMAGE_STAMINA, w / 2 + 32, h - 62, 0, 0, 58, 14, 58, 14);

		if (AirbarvisibleProcedure.execute(entity))
			event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, IMAGE_AIR, w / 2 + 32, airY, 0, 0, 58, 14, 58, 14);

		if (MountHealthbarvisibleProcedure.execute(entity))
			event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, IMAGE_MOUNT_HEALTH, w / 2 - 89, mountY, 0, 0, 58, 14, 58, 14);

		// Labels come after every bar so that text lands on top; left labels sit 19 pixels into
		// their bar and 2 below its top, in opaque white (-1) with a shadow.
		if (HealthbarvisibleProcedure.execute(entity))
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, HealthbarProcedure.execute(entity), w / 2 - 70, h - 44, -1, true);

		if (FoodbarvisibleProcedure.execute(entity)) {
			String text = FoodbarProcedure.execute(entity);
			// Right-aligns the text to end at w/2 + 72, 40 pixels into the bar: a 20-pixel string
			// with w = 320 starts at x 212.
			x_food = w / 2 + 72 - Minecraft.getInstance().font.width(text);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, text, x_food, h - 44, -1, true);
		}

		if (ArmorbarvisibleProcedure.execute(entity))
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, ArmorbarProcedure.execute(entity), w / 2 - 70, h - 60, -1, true);

		if (MountHealthbarvisibleProcedure.execute(entity))
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, MountHealthbarProcedure.execute(entity), w / 2 - 70, mountY + 2, -1, true);

		if (StaminabarvisibleProcedure.execute(entity)) {
			String text = StaminabarProcedure.execute(entity);
			x_stamina = w / 2 + 72 - Minecraft.getInstance().font.width(text);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, text, x_stamina, h - 60, -1, true);
		}

		if (AirbarvisibleProcedure.execute(entity)) {
			String text = AirbarProcedure.execute(entity);
			x_air = w / 2 + 72 - Minecraft.getInstance().font.width(text);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, text, x_air, airY + 2, -1, true);
		}
		// Pops the pose pushed before drawing, so the shake offset does not reach later GUI
		// rendering.
		pose.popMatrix();
	}
}
