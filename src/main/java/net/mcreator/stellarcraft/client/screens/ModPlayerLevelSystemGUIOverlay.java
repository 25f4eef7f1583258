/*
 * Draws a radiance-level panel in the top-left of the HUD on the client before each GUI render: a
 * background panel, a star icon, one of 21 vertical progress frames and a text label. Whether the
 * panel is visible, whether the hardcore star shows, which frame is used and what the label says
 * each come from a separate procedure, fed with the local player or its level. All drawing happens
 * inside one pushed pose, so the shake translation applied at the start moves the whole panel. The
 * pose is popped after drawing whether or not the panel was visible.
 */
package net.mcreator.stellarcraft.client.screens;

import net.mcreator.stellarcraft.client.ScreenShakeManager;
import net.mcreator.stellarcraft.procedures.ExpBarProgressProcedure;
import net.mcreator.stellarcraft.procedures.HardcoreStarVisibleProcedure;
import net.mcreator.stellarcraft.procedures.LevelTextReturnProcedure;
import net.mcreator.stellarcraft.procedures.ModPlayerLevelSystemGUIVisibleProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import org.joml.Matrix3x2fStack;

@EventBusSubscriber(Dist.CLIENT)
public class ModPlayerLevelSystemGUIOverlay {
    private static final ResourceLocation LEVEL_PANEL = ResourceLocation.parse("stellarcraft:textures/screens/level_panel.png");
    private static final ResourceLocation BASIC_STAR = ResourceLocation.parse("stellarcraft:textures/screens/basic_star.png");
    private static final ResourceLocation HARDCORE_STAR = ResourceLocation.parse("stellarcraft:textures/screens/hardcore_star.png");
    /**
     * Frames 0 to 20 make 21 entries, and the array index is the frame number, so the clamp below
     * depends on length - 1 being the last frame.
     */
    private static final ResourceLocation[] EXP_PROGRESS = {
            ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_0.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_1.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_2.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_3.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_4.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_5.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_6.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_7.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_8.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_9.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_10.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_11.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_12.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_13.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_14.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_15.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_16.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_17.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_18.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_19.png"), ResourceLocation.parse("stellarcraft:textures/screens/exp_progress_20.png")
    };

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void eventHandler(RenderGuiEvent.Pre event) {
        int w = event.getGuiGraphics().guiWidth();
        int h = event.getGuiGraphics().guiHeight();
        Level world = null;
        double x = 0;
        double y = 0;
        double z = 0;
        Matrix3x2fStack pose = event.getGuiGraphics().pose();

        // The shake offset is multiplied by 8 GUI pixels and applied to the pose before any blit,
        // so every piece of the panel moves together. The pose is pushed here and popped at the end,
        // and this handler runs before the shake manager's own, so only the panel takes this offset.
        pose.pushMatrix();
        if (ScreenShakeManager.isShaking()) {
            float intensity = 8.0f;
            pose.translate(ScreenShakeManager.getGuiOffsetX() * intensity, ScreenShakeManager.getGuiOffsetY() * intensity);
        }

        // Before a world is joined the player is null; world then stays null, and null entity and
        // world values are passed to the procedures below.
        Player entity = Minecraft.getInstance().player;
        if (entity != null) {
            world = entity.level();
            x = entity.getX();
            y = entity.getY();
            z = entity.getZ();
        }
        if (ModPlayerLevelSystemGUIVisibleProcedure.execute()) {
            // The blit arguments are screen x and y, texture u and v, drawn width and height, then
            // the full texture size, so each texture is drawn whole at its native size, for
            // example the 108x32 panel at (6,8).
            event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, LEVEL_PANEL, 6, 8, 0, 0, 108, 32, 108, 32);
            event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, BASIC_STAR, 13, 16, 0, 0, 16, 16, 16, 16);
            // The hardcore star is drawn at the same (13,16) spot after the basic star, so when it
            // is visible it covers the basic one.
            if (HardcoreStarVisibleProcedure.execute(world))
                event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, HARDCORE_STAR, 13, 16, 0, 0, 16, 16, 16, 16);
            // The procedure's double is truncated to an int and then clamped to 0..20, which keeps
            // the index valid: 7.9 gives frame 7, 25.0 gives 20 and -3.0 gives 0.
            int expFrame = Mth.clamp((int) ExpBarProgressProcedure.execute(entity), 0, EXP_PROGRESS.length - 1);
            // The 10x82 bar sits at (7,43), just below the panel, which spans y 8 to 40.
            event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, EXP_PROGRESS[expFrame], 7, 43, 0, 0, 10, 82, 10, 82);
            // A colour of -1 is 0xFFFFFFFF, opaque white, and the final true draws the text with a
            // drop shadow.
            event.getGuiGraphics().drawString(Minecraft.getInstance().font, LevelTextReturnProcedure.execute(entity), 32, 20, -1, true);
        }
        // The pop sits outside the visibility check, so the push above is balanced even on frames
        // where nothing is drawn.
        pose.popMatrix();
    }
}
