/*
 * Defines the Stellar Table recipe, its fixed three-slot input and its serializer. A recipe is
 * read from data through the map codec and sent to clients through the stream codec, which writes
 * the ingredient count, each ingredient, then the result. To match, the recipe's ingredient list
 * must have the same length as the input, and each ingredient must accept the stack at the same
 * index. Assembling hands back a fresh copy of the stored result.
 */
package net.mcreator.stellarcraft.jei_recipes;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeBookCategories;
import net.minecraft.world.item.crafting.RecipeBookCategory;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * A Stellar Table recipe: three ingredients, matched slot by slot in their order (template, star
 * dust, catalyst), and one result.
 */
public class StellarTableRecipeTypeRecipe implements Recipe<StellarTableRecipeTypeRecipe.Input> {
	/**
	 * The list is kept in slot order: index i is tested against input slot i.
	 */
	private final List<Ingredient> ingredients;
	/**
	 * This is the stored template stack. It is only ever handed out as a copy by assemble, but it
	 * is exposed directly through getResultItems.
	 */
	private final ItemStack result;

	public StellarTableRecipeTypeRecipe(List<Ingredient> ingredients, ItemStack result) {
		this.ingredients = ingredients;
		this.result = result;
	}

	@Override
	public boolean matches(Input input, Level level) {
		// Input.size() is always 3, so a recipe whose list has any other length never matches. For
		// example, a two-ingredient recipe compares 2 != 3 and returns false at once.
		if (this.ingredients.size() != input.size())
			return false;
		// The first slot that fails ends the check. All three slots must pass for a match.
		for (int i = 0; i < this.ingredients.size(); i++) {
			if (!this.ingredients.get(i).test(input.getItem(i)))
				return false;
		}
		return true;
	}

	@Override
	public ItemStack assemble(Input input, HolderLookup.Provider registries) {
		// The copy keeps callers that change the returned stack, such as its count, from altering
		// the recipe's stored result.
		return this.result.copy();
	}

	public List<Ingredient> getIngredients() {
		// This returns the recipe's own list rather than a copy, so callers must treat it as
		// read-only.
		return this.ingredients;
	}

	public List<ItemStack> getResultItems() {
		// List.of wraps the stored stack in an immutable one-element list, but the stack itself is
		// the stored one and is not copied.
		return List.of(this.result);
	}

	@Override
	public boolean isSpecial() {
		return true;
	}

	@Override
	public PlacementInfo placementInfo() {
		// NOT_PLACEABLE means there is no placement info for filling a grid with this recipe's
		// ingredients.
		return PlacementInfo.NOT_PLACEABLE;
	}

	@Override
	public RecipeBookCategory recipeBookCategory() {
		// The Recipe interface requires a category, and this recipe reports the miscellaneous
		// crafting one.
		return RecipeBookCategories.CRAFTING_MISC;
	}

	@Override
	public RecipeSerializer<? extends Recipe<Input>> getSerializer() {
		return Serializer.INSTANCE;
	}

	@Override
	public RecipeType<? extends Recipe<Input>> getType() {
		return Type.INSTANCE;
	}

	/**
	 * The three stacks are held by position: slot0 is tested against ingredient 0, slot1 against
	 * ingredient 1, and slot2 against ingredient 2.
	 */
	public record Input(ItemStack slot0, ItemStack slot1, ItemStack slot2) implements RecipeInput {
		@Override
		public ItemStack getItem(int index) {
			// Any index other than 0 or 1 falls through to slot2. getItem(2), getItem(5) and
			// getItem(-1) all return slot2.
			return index == 0 ? slot0 : index == 1 ? slot1 : slot2;
		}

		@Override
		public int size() {
			// This fixed size of 3 is what the length check in matches compares against.
			return 3;
		}
	}

	public static class Type implements RecipeType<StellarTableRecipeTypeRecipe> {
		/**
		 * The recipe type is a single shared instance, and getType always returns it.
		 */
		public static final Type INSTANCE = new Type();
	}

	/**
	 * JSON: {"ingredients": [template, dust, catalyst], "result": {"id": ...}}.
	 */
	public static class Serializer implements RecipeSerializer<StellarTableRecipeTypeRecipe> {
		public static final Serializer INSTANCE = new Serializer();
		/**
		 * The codec reads an "ingredients" list of any length and a "result" stack, then builds
		 * the recipe through the constructor. The length is not checked here, so matches is what
		 * rejects lists that are not three long.
		 */
		private static final MapCodec<StellarTableRecipeTypeRecipe> CODEC = RecordCodecBuilder.mapCodec(builder -> builder
				.group(Ingredient.CODEC.listOf().fieldOf("ingredients").forGetter(recipe -> recipe.ingredients), ItemStack.CODEC.fieldOf("result").forGetter(recipe -> recipe.result))
				.apply(builder, StellarTableRecipeTypeRecipe::new));
		private static final StreamCodec<RegistryFriendlyByteBuf, StellarTableRecipeTypeRecipe> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, StellarTableRecipeTypeRecipe recipe) -> {
			// The count is written first so the decoder knows how many ingredients follow. Writes
			// and reads must stay in the same order: count, ingredients, result.
			buffer.writeVarInt(recipe.ingredients.size());
			for (Ingredient ingredient : recipe.ingredients)
				Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, ingredient);
			ItemStack.STREAM_CODEC.encode(buffer, recipe.result);
		}, (RegistryFriendlyByteBuf buffer) -> {
			List<Ingredient> ingredients = new ArrayList<>();
			// The loop counts down from the count it read: a count of 3 decodes three ingredients,
			// and a count of 0 gives an empty list.
			for (int i = buffer.readVarInt(); i > 0; i--)
				ingredients.add(Ingredient.CONTENTS_STREAM_CODEC.decode(buffer));
			// The result is decoded last, matching the order in which the encoder wrote it.
			return new StellarTableRecipeTypeRecipe(ingredients, ItemStack.STREAM_CODEC.decode(buffer));
		});

		@Override
		public MapCodec<StellarTableRecipeTypeRecipe> codec() {
			return CODEC;
		}

		@Override
		public StreamCodec<RegistryFriendlyByteBuf, StellarTableRecipeTypeRecipe> streamCodec() {
			return STREAM_CODEC;
		}
	}
}
