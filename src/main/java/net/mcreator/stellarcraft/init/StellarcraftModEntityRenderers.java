/*
 * Binds each of the mod's entity types to the client renderer that draws it. This only affects the
 * client. Every call pairs an entity type, taken from its holder with get(), with a constructor
 * reference. The game calls that constructor with a renderer context when it builds its renderer
 * set. Because the holders are read inside this event, the entity types must already be registered
 * when it fires. DARK_ORB and STAR_SHOT reuse the vanilla ThrownItemRenderer, so they are drawn as
 * a flat item sprite that faces the camera. That renderer requires their entity classes to supply
 * an item.
 */
package net.mcreator.stellarcraft.init;

import net.mcreator.stellarcraft.client.renderer.BlockGlowingOreResonanceRenderer;
import net.mcreator.stellarcraft.client.renderer.BlueWanderingStarRenderer;
import net.mcreator.stellarcraft.client.renderer.DarkWanderingStarRenderer;
import net.mcreator.stellarcraft.client.renderer.FadedWanderingStarRenderer;
import net.mcreator.stellarcraft.client.renderer.FallingStarRenderer;
import net.mcreator.stellarcraft.client.renderer.RedWanderingStarRenderer;
import net.mcreator.stellarcraft.client.renderer.ShootingStarRenderer;
import net.mcreator.stellarcraft.client.renderer.SphereOfSpecialExperienceBadRenderer;
import net.mcreator.stellarcraft.client.renderer.SphereOfSpecialExperienceEliteRenderer;
import net.mcreator.stellarcraft.client.renderer.SphereOfSpecialExperienceRenderer;
import net.mcreator.stellarcraft.client.renderer.WanderingMythicStarRenderer;
import net.mcreator.stellarcraft.client.renderer.YellowWanderingStarRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT keeps this class from being loaded on a dedicated server, where the renderer classes
 * it refers to do not exist.
 */
@EventBusSubscriber(Dist.CLIENT)
public class StellarcraftModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(StellarcraftModEntities.SPHERE_OF_SPECIAL_EXPERIENCE.get(), SphereOfSpecialExperienceRenderer::new);
		event.registerEntityRenderer(StellarcraftModEntities.SPHERE_OF_SPECIAL_EXPERIENCE_BAD.get(), SphereOfSpecialExperienceBadRenderer::new);
		event.registerEntityRenderer(StellarcraftModEntities.SPHERE_OF_SPECIAL_EXPERIENCE_ELITE.get(), SphereOfSpecialExperienceEliteRenderer::new);
		event.registerEntityRenderer(StellarcraftModEntities.FALLING_STAR.get(), FallingStarRenderer::new);
		event.registerEntityRenderer(StellarcraftModEntities.YELLOW_WANDERING_STAR.get(), YellowWanderingStarRenderer::new);
		event.registerEntityRenderer(StellarcraftModEntities.RED_WANDERING_STAR.get(), RedWanderingStarRenderer::new);
		event.registerEntityRenderer(StellarcraftModEntities.BLUE_WANDERING_STAR.get(), BlueWanderingStarRenderer::new);
		event.registerEntityRenderer(StellarcraftModEntities.FADED_WANDERING_STAR.get(), FadedWanderingStarRenderer::new);
		event.registerEntityRenderer(StellarcraftModEntities.DARK_WANDERING_STAR.get(), DarkWanderingStarRenderer::new);
		// ThrownItemRenderer takes its picture from the item the entity reports, so changing that
		// item changes how the orb looks.
		event.registerEntityRenderer(StellarcraftModEntities.DARK_ORB.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(StellarcraftModEntities.WANDERING_MYTHIC_STAR.get(), WanderingMythicStarRenderer::new);
		event.registerEntityRenderer(StellarcraftModEntities.SHOOTING_STAR.get(), ShootingStarRenderer::new);
		event.registerEntityRenderer(StellarcraftModEntities.STAR_SHOT.get(), ThrownItemRenderer::new);
		// This is the only renderer here whose model comes from a custom layer. That layer is
		// registered in StellarcraftModModels.
		event.registerEntityRenderer(StellarcraftModEntities.BLOCK_GLOWING_ORE_RESONANCE.get(), BlockGlowingOreResonanceRenderer::new);
	}
}
