// Stand-in for the game (Minecraft): a recipe ingredient, a list of items or an item tag ("id", "#tag" or a list in JSON).
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
	public static final Codec<Ingredient> CODEC = new Codec<>() {
		@Override
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Ingredient in) {
			if (in.tag != null)
				return DataResult.success(ops.createString("#" + in.tag.location()));
			List<T> ids = in.items.stream().map(h -> ops.createString(BuiltInRegistries.ITEM.getKey(h.value()).toString())).collect(Collectors.toList());
			return DataResult.success(ids.size() == 1 ? ids.get(0) : ops.createList(ids));
		}

		@Override
		public <T> DataResult<Ingredient> parse(DynamicOps<T> ops, T input) {
			List<T> entries = ops.getList(input).result().orElse(List.of(input));
			List<Holder<Item>> items = new ArrayList<>();
			for (T entry : entries) {
				Optional<String> s = ops.getStringValue(entry).result();
				if (s.isEmpty())
					return DataResult.error(() -> "Not an ingredient: " + input);
				if (s.get().startsWith("#"))
					return entries.size() == 1 ? DataResult.success(new Ingredient(List.of(), ItemTags.create(ResourceLocation.parse(s.get().substring(1))))) : DataResult.error(() -> "Tag inside a list: " + input);
				// minecraft:air is accepted here, while the game's ingredient codec rejects it.
				Optional<Holder.Reference<Item>> item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(s.get()));
				if (item.isEmpty())
					return DataResult.error(() -> "Unknown item: " + s.get());
				items.add(item.get());
			}
			return items.isEmpty() ? DataResult.error(() -> "Empty ingredient") : DataResult.success(new Ingredient(items, null));
		}
	};
	public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
			(buf, in) -> buf.writeUtf(CODEC.encodeStart(JsonOps.INSTANCE, in).getOrThrow().toString()), buf -> CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(buf.readUtf())).getOrThrow());
	private final List<Holder<Item>> items;
	private final TagKey<Item> tag;

	/**
	 * Takes an empty list or air, which the game's constructor rejects.
	 */
	private Ingredient(List<Holder<Item>> items, TagKey<Item> tag) {
		this.items = items;
		this.tag = tag;
	}

	public static Ingredient of(ItemLike... items) {
		return of(Arrays.stream(items));
	}

	public static Ingredient of(Stream<? extends ItemLike> items) {
		return new Ingredient(items.map(i -> i.asItem().builtInRegistryHolder()).toList(), null);
	}

	public static Ingredient of(TagKey<Item> tag) {
		return new Ingredient(List.of(), tag);
	}

	public static boolean testOptionalIngredient(Optional<Ingredient> ingredient, ItemStack stack) {
		return ingredient.map(i -> i.test(stack)).orElse(stack.isEmpty());
	}

	public Stream<Holder<Item>> items() {
		if (tag == null)
			return items.stream();
		List<Holder<Item>> out = new ArrayList<>();
		BuiltInRegistries.ITEM.getTagOrEmpty(tag).forEach(out::add);
		return out.stream();
	}

	@Override
	public boolean test(ItemStack stack) {
		return !stack.isEmpty() && (tag != null ? stack.is(tag) : items.stream().anyMatch(h -> h.value() == stack.getItem()));
	}

	public boolean isEmpty() {
		return items().findAny().isEmpty();
	}

	@Override
	public String toString() {
		return tag != null ? "#" + tag.location() : items.toString();
	}
}
