// Stand-in for the game (Minecraft): a crafting recipe whose ingredients go in any slot.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapelessRecipe implements Recipe<CraftingInput> {
	final String group;
	final String category;
	final ItemStack result;
	final List<Ingredient> ingredients;

	public ShapelessRecipe(String group, String category, ItemStack result, List<Ingredient> ingredients) {
		this.group = group;
		this.category = category;
		this.result = result;
		this.ingredients = ingredients;
	}

	@Override
	public boolean matches(CraftingInput input, Level level) {
		// Each stack goes greedily to the first remaining ingredient that accepts it. The game
		// instead solves a full matching, so with overlapping ingredients this stub can reject an
		// arrangement that the game accepts.
		List<Ingredient> left = new ArrayList<>(ingredients);
		outer: for (ItemStack stack : input.items()) {
			if (stack.isEmpty())
				continue;
			for (int i = 0; i < left.size(); i++)
				if (left.get(i).test(stack)) {
					left.remove(i);
					continue outer;
				}
			return false;
		}
		return left.isEmpty();
	}

	@Override
	public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
		return result.copy();
	}

	@Override
	public String group() {
		return group;
	}

	@Override
	public RecipeSerializer<ShapelessRecipe> getSerializer() {
		return RecipeSerializer.SHAPELESS_RECIPE;
	}

	@Override
	public RecipeType<ShapelessRecipe> getType() {
		return RecipeType.CRAFTING;
	}

	@Override
	public PlacementInfo placementInfo() {
		return PlacementInfo.create(ingredients);
	}

	@Override
	public RecipeBookCategory recipeBookCategory() {
		// This is always CRAFTING_MISC here, whereas the game picks the recipe-book category from
		// the recipe's category.
		return RecipeBookCategories.CRAFTING_MISC;
	}

	public static class Serializer implements RecipeSerializer<ShapelessRecipe> {
		private static final MapCodec<ShapelessRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(Codec.STRING.optionalFieldOf("group", "").forGetter((ShapelessRecipe r) -> r.group),
				Codec.STRING.optionalFieldOf("category", "misc").forGetter(r -> r.category), ItemStack.CODEC.fieldOf("result").forGetter(r -> r.result),
				Ingredient.CODEC.listOf().fieldOf("ingredients").forGetter(r -> r.ingredients)).apply(i, ShapelessRecipe::new));
		private static final StreamCodec<RegistryFriendlyByteBuf, ShapelessRecipe> STREAM_CODEC = StreamCodec.of((buf, r) -> {
			buf.writeUtf(r.group);
			buf.writeUtf(r.category);
			ItemStack.STREAM_CODEC.encode(buf, r.result);
			buf.writeVarInt(r.ingredients.size());
			r.ingredients.forEach(in -> Ingredient.CONTENTS_STREAM_CODEC.encode(buf, in));
		}, buf -> {
			String group = buf.readUtf(), category = buf.readUtf();
			ItemStack result = ItemStack.STREAM_CODEC.decode(buf);
			List<Ingredient> ingredients = new ArrayList<>();
			for (int n = buf.readVarInt(); n > 0; n--)
				ingredients.add(Ingredient.CONTENTS_STREAM_CODEC.decode(buf));
			return new ShapelessRecipe(group, category, result, ingredients);
		});

		@Override
		public MapCodec<ShapelessRecipe> codec() {
			return CODEC;
		}

		@Override
		public StreamCodec<RegistryFriendlyByteBuf, ShapelessRecipe> streamCodec() {
			return STREAM_CODEC;
		}
	}
}
