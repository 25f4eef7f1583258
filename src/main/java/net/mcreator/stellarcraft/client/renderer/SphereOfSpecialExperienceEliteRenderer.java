/*
 * A model-less renderer for the elite sphere of special experience; it uses only the base class
 * and a plain render state.
 */
package net.mcreator.stellarcraft.client.renderer;

import net.mcreator.stellarcraft.entity.SphereOfSpecialExperienceEliteEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

/**
 * Draws no model: the look comes from the particles its tick procedure spawns.
 */
public class SphereOfSpecialExperienceEliteRenderer extends EntityRenderer<SphereOfSpecialExperienceEliteEntity, EntityRenderState> {
	public SphereOfSpecialExperienceEliteRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public EntityRenderState createRenderState() {
		// The base state suffices because no model or texture is chosen from the entity's data.
		return new EntityRenderState();
	}
}
