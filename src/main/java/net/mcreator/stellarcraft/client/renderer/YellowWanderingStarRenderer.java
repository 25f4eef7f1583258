/*
 * A model-less renderer for the yellow wandering star; only the base renderer and a plain state
 * are used.
 */
package net.mcreator.stellarcraft.client.renderer;

import net.mcreator.stellarcraft.entity.YellowWanderingStarEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

/**
 * Draws no model: the look comes from the particles its tick procedure spawns.
 */
public class YellowWanderingStarRenderer extends EntityRenderer<YellowWanderingStarEntity, EntityRenderState> {
	public YellowWanderingStarRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public EntityRenderState createRenderState() {
		// The plain base state is created because no model reads any entity-specific field.
		return new EntityRenderState();
	}
}
