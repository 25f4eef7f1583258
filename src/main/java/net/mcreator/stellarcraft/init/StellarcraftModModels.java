/*
 * Registers the mod's custom entity model layer, on the client only, so that
 * ModelBlockGlowingOreResonance can be baked from the definition made by its createBodyLayer.
 */
package net.mcreator.stellarcraft.init;

import net.mcreator.stellarcraft.client.model.ModelBlockGlowingOreResonance;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class StellarcraftModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// createBodyLayer is called when layer definitions are collected. LAYER_LOCATION is the
		// key a renderer uses to get the baked model part.
		event.registerLayerDefinition(ModelBlockGlowingOreResonance.LAYER_LOCATION, ModelBlockGlowingOreResonance::createBodyLayer);
	}
}
