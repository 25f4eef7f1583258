// Stand-in for the game (Minecraft): a ValueInput reading from a CompoundTag.
package net.minecraft.world.level.storage;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.util.ProblemReporter;

public class TagValueInput implements ValueInput {
	private final HolderLookup.Provider lookup;
	private final CompoundTag input;

	private TagValueInput(HolderLookup.Provider lookup, CompoundTag input) {
		this.lookup = lookup;
		this.input = input;
	}

	/**
	 * The reporter is ignored here, unlike the game, which records read problems in it.
	 */
	public static ValueInput create(ProblemReporter reporter, HolderLookup.Provider lookup, CompoundTag tag) {
		return new TagValueInput(lookup, tag);
	}

	@Override
	public <T> Optional<T> read(String key, Codec<T> codec) {
		// Decodes without the lookup, so codecs that need registries cannot resolve; the game
		// reads through registry-aware ops.
		return input.read(key, codec);
	}

	@Override
	public Optional<ValueInput> child(String key) {
		return input.getCompound(key).map(c -> new TagValueInput(lookup, c));
	}

	@Override
	public ValueInput childOrEmpty(String key) {
		return child(key).orElseGet(() -> new TagValueInput(lookup, new CompoundTag()));
	}

	@Override
	public Optional<ValueInputList> childrenList(String key) {
		return input.getList(key).map(this::children);
	}

	@Override
	public ValueInputList childrenListOrEmpty(String key) {
		return children(input.getListOrEmpty(key));
	}

	private ValueInputList children(ListTag list) {
		List<ValueInput> children = list.stream().flatMap(t -> t.asCompound().stream()).map(c -> (ValueInput) new TagValueInput(lookup, c)).toList();
		return new ValueInputList() {
			@Override
			public Iterator<ValueInput> iterator() {
				return children.iterator();
			}

			@Override
			public boolean isEmpty() {
				return children.isEmpty();
			}

			@Override
			public Stream<ValueInput> stream() {
				return children.stream();
			}
		};
	}

	@Override
	public <T> Optional<TypedInputList<T>> list(String key, Codec<T> codec) {
		return input.getList(key).map(l -> typed(l, codec));
	}

	@Override
	public <T> TypedInputList<T> listOrEmpty(String key, Codec<T> codec) {
		return typed(input.getListOrEmpty(key), codec);
	}

	private static <T> TypedInputList<T> typed(ListTag list, Codec<T> codec) {
		List<T> values = list.stream().flatMap((Tag t) -> codec.parse(NbtOps.INSTANCE, t).resultOrPartial(System.err::println).stream()).toList();
		return new TypedInputList<>() {
			@Override
			public Iterator<T> iterator() {
				return values.iterator();
			}

			@Override
			public boolean isEmpty() {
				return values.isEmpty();
			}

			@Override
			public Stream<T> stream() {
				return values.stream();
			}
		};
	}

	@Override
	public boolean getBooleanOr(String key, boolean def) {
		return input.getBooleanOr(key, def);
	}

	@Override
	public byte getByteOr(String key, byte def) {
		return input.getByteOr(key, def);
	}

	@Override
	public int getShortOr(String key, short def) {
		return input.getShortOr(key, def);
	}

	@Override
	public Optional<Integer> getInt(String key) {
		return input.getInt(key);
	}

	@Override
	public int getIntOr(String key, int def) {
		return input.getIntOr(key, def);
	}

	@Override
	public Optional<Long> getLong(String key) {
		return input.getLong(key);
	}

	@Override
	public long getLongOr(String key, long def) {
		return input.getLongOr(key, def);
	}

	@Override
	public float getFloatOr(String key, float def) {
		return input.getFloatOr(key, def);
	}

	@Override
	public double getDoubleOr(String key, double def) {
		return input.getDoubleOr(key, def);
	}

	@Override
	public Optional<String> getString(String key) {
		return input.getString(key);
	}

	@Override
	public String getStringOr(String key, String def) {
		return input.getStringOr(key, def);
	}

	@Override
	public HolderLookup.Provider lookup() {
		return lookup != null ? lookup : RegistryAccess.EMPTY;
	}
}
