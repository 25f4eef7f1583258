// Stand-in for the game (Minecraft): smithing that turns the base into the result item, keeping the base's components.
package net.minecraft.world.item.crafting;

import java.util.Optional;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public class SmithingTransformRecipe implements SmithingRecipe {
	final Optional<Ingredient> template;
	final Ingredient base;
	final Optional<Ingredient> addition;
	final ItemStack result;

	public SmithingTransformRecipe(Optional<Ingredient> template, Ingredient base, Optional<Ingredient> addition, ItemStack result) {
		this.template = template;
		this.base = base;
		this.addition = addition;
		this.result = result;
	}

	@Override
	public ItemStack assemble(SmithingRecipeInput input, HolderLookup.Provider registries) {
		ItemStack out = input.base().transmuteCopy(result.getItem(), result.getCount());
		out.getComponentsPatch().putAll(result.getComponentsPatch());
		return out;
	}

	@Override
	public Optional<Ingredient> templateIngredient() {
		return template;
	}

	@Override
	public Ingredient baseIngredient() {
		return base;
	}

	@Override
	public Optional<Ingredient> additionIngredient() {
		return addition;
	}

	@Override
	public RecipeSerializer<SmithingTransformRecipe> getSerializer() {
		return RecipeSerializer.SMITHING_TRANSFORM;
	}

	@Override
	public PlacementInfo placementInfo() {
		// This is always NOT_PLACEABLE in this stub, whereas the game builds placement info from
		// the template, base and addition ingredients.
		return PlacementInfo.NOT_PLACEABLE;
	}

	public static class Serializer implements RecipeSerializer<SmithingTransformRecipe> {
		private static final MapCodec<SmithingTransformRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(Ingredient.CODEC.optionalFieldOf("template").forGetter((SmithingTransformRecipe r) -> r.template),
				Ingredient.CODEC.fieldOf("base").forGetter(r -> r.base), Ingredient.CODEC.optionalFieldOf("addition").forGetter(r -> r.addition), ItemStack.CODEC.fieldOf("result").forGetter(r -> r.result))
				.apply(i, SmithingTransformRecipe::new));
		private static final StreamCodec<RegistryFriendlyByteBuf, SmithingTransformRecipe> STREAM_CODEC = StreamCodec.of((buf, r) -> {
			buf.writeBoolean(r.template.isPresent());
			r.template.ifPresent(t -> Ingredient.CONTENTS_STREAM_CODEC.encode(buf, t));
			Ingredient.CONTENTS_STREAM_CODEC.encode(buf, r.base);
			buf.writeBoolean(r.addition.isPresent());
			r.addition.ifPresent(a -> Ingredient.CONTENTS_STREAM_CODEC.encode(buf, a));
			ItemStack.STREAM_CODEC.encode(buf, r.result);
		}, buf -> new SmithingTransformRecipe(buf.readBoolean() ? Optional.of(Ingredient.CONTENTS_STREAM_CODEC.decode(buf)) : Optional.empty(), Ingredient.CONTENTS_STREAM_CODEC.decode(buf),
				buf.readBoolean() ? Optional.of(Ingredient.CONTENTS_STREAM_CODEC.decode(buf)) : Optional.empty(), ItemStack.STREAM_CODEC.decode(buf)));

		@Override
		public MapCodec<SmithingTransformRecipe> codec() {
			return CODEC;
		}

		@Override
		public StreamCodec<RegistryFriendlyByteBuf, SmithingTransformRecipe> streamCodec() {
			return STREAM_CODEC;
		}
	}
}
