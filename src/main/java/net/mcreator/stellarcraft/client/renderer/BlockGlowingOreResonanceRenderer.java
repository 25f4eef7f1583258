/*
 * Renders the marker entity with a baked model and a texture chosen per ore type.
 * extractRenderState records the entity it was given, and getTextureLocation reads that entity's
 * synced DATA_ore_type to build the texture path. The 0 shadow radius passed to the base renderer
 * means no shadow is drawn.
 */
package net.mcreator.stellarcraft.client.renderer;

import net.mcreator.stellarcraft.client.model.ModelBlockGlowingOreResonance;
import net.mcreator.stellarcraft.entity.BlockGlowingOreResonanceEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the marker cube with the texture of the ore named by DATA_ore_type.
 */
public class BlockGlowingOreResonanceRenderer extends MobRenderer<BlockGlowingOreResonanceEntity, LivingEntityRenderState, ModelBlockGlowingOreResonance> {
	/**
	 * Holds the entity from the most recent extractRenderState call; it stays null until the first
	 * one.
	 */
	private BlockGlowingOreResonanceEntity entity = null;

	public BlockGlowingOreResonanceRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelBlockGlowingOreResonance(context.bakeLayer(ModelBlockGlowingOreResonance.LAYER_LOCATION)), 0f);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(BlockGlowingOreResonanceEntity entity, LivingEntityRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		// The render state carries no ore type, so the entity itself is kept for the texture
		// lookup below.
		this.entity = entity;
	}

	@Override
	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		String ore_type = entity == null ? "" : entity.getEntityData().get(BlockGlowingOreResonanceEntity.DATA_ore_type);
		// For example, ore_type "iron" gives stellarcraft:textures/entities/glowing_ore_iron.png.
		// With a null entity or an empty type the path ends in glowing_ore_.png. parse throws on
		// characters not allowed in resource paths, such as capitals or spaces.
		return ResourceLocation.parse("stellarcraft:textures/entities/glowing_ore_" + ore_type + ".png");
	}
}
