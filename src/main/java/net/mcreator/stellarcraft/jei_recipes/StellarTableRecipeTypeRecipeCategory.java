/*
 * Supplies the JEI category for stellar table recipes. The constructor cuts a 100 by 60 background
 * from the screen texture and takes the stellar table's item as the icon, and the category's width
 * and height follow that background. For each recipe JEI calls setRecipe to place three input
 * slots and one output slot, and draw to paint the background, two looping sprite animations timed
 * by the local player's tick count, and a time label.
 */
package net.mcreator.stellarcraft.jei_recipes;

import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;

import net.mcreator.stellarcraft.init.StellarcraftModBlocks;
import net.mcreator.stellarcraft.init.StellarcraftModJeiPlugin;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class StellarTableRecipeTypeRecipeCategory implements IRecipeCategory<StellarTableRecipeTypeRecipe> {

	private final IDrawable background;
	private final IDrawable icon;
	/**
	 * Client singleton cached once; draw reads the local player's tick count and the font through
	 * it, so this class belongs on the client side.
	 */
	private final Minecraft mc = Minecraft.getInstance();

	public final static ResourceLocation UID = ResourceLocation.parse("stellarcraft:stellar_table_recipe_type");
	/**
	 * Background source; only its top-left 100 by 60 pixels are used.
	 */
	public final static ResourceLocation TEXTURE = ResourceLocation.parse("stellarcraft:textures/screens/jeirecipetypestellartable.png");

	public StellarTableRecipeTypeRecipeCategory(IGuiHelper helper) {
		this.background = helper.createDrawable(TEXTURE, 0, 0, 100, 60);
		this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(StellarcraftModBlocks.STELLAR_TABLE.get().asItem()));
	}

	@Override
	public IRecipeType<StellarTableRecipeTypeRecipe> getRecipeType() {
		// Links this category to the recipe type object held by the plugin, which JEI uses to
		// match recipes to this category.
		return StellarcraftModJeiPlugin.StellarTableRecipeType_Type;
	}

	@Override
	public Component getTitle() {
		return Component.literal("Stellar Table Recipe");
	}

	@Override
	public IDrawable getIcon() {
		return this.icon;
	}

	@Override
	public int getWidth() {
		return background.getWidth();
	}

	@Override
	public int getHeight() {
		return background.getHeight();
	}

	@Override
	public void draw(StellarTableRecipeTypeRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
		// Background is drawn first so the sprites and label land on top of it.
		background.draw(guiGraphics);
		// Steps one 64-pixel frame every 260 ticks through 13 frames stacked in an 832-pixel-high
		// sheet; at tickCount 520 the frame is 2 and v is 128.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, ResourceLocation.parse("stellarcraft:textures/screens/stellar_table_progress.png"), 18, 11, 0, 64 * (mc.player.tickCount / 260 % 13), 64, 64, 64, 832);
		// Steps one 32-pixel frame every 60 ticks through 11 frames in a 352-pixel-high sheet; at
		// tickCount 180 the frame is 3 and v is 96.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, ResourceLocation.parse("stellarcraft:textures/screens/stellar_table_catalyst_capacity.png"), 34, 10, 0, 32 * (mc.player.tickCount / 60 % 11), 32, 32, 32, 352);
		// Drawn at y 54, inside the last rows of the 60-pixel-high background, without shadow.
		guiGraphics.drawString(mc.font, Component.translatable("gui.stellarcraft.stellar_table_recipe_type.label_180_seconds"), 1, 54, -6710887, false);
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, StellarTableRecipeTypeRecipe recipe, IFocusGroup focuses) {
		List<ItemStack> outputStacks = recipe.getResultItems();
		// One-entry list starting as ItemStack.EMPTY, so a recipe with no results shows an empty
		// output slot.
		List<ItemStack> modifiedOutputs = NonNullList.withSize(1, ItemStack.EMPTY);
		for (int i = 0; i < outputStacks.size(); i++) {
			modifiedOutputs.set(i, outputStacks.get(i));
		}
		// Expects at least three ingredients: the first two go in the lower row at x 16 and x 68,
		// the third in the top slot at x 42.
		builder.addSlot(RecipeIngredientRole.INPUT, 16, 36).add(recipe.getIngredients().get(0));
		builder.addSlot(RecipeIngredientRole.INPUT, 68, 36).add(recipe.getIngredients().get(1));
		builder.addSlot(RecipeIngredientRole.INPUT, 42, 8).add(recipe.getIngredients().get(2));
		// Output sits at x 68, y 18, directly above the second input.
		builder.addSlot(RecipeIngredientRole.OUTPUT, 68, 18).add(modifiedOutputs.get(0));
	}

}
