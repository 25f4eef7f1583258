// Stand-in for the game (Minecraft): a ValueOutput writing into a CompoundTag.
package net.minecraft.world.level.storage;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.util.ProblemReporter;

public class TagValueOutput implements ValueOutput {
	private final CompoundTag output;

	private TagValueOutput(CompoundTag output) {
		this.output = output;
	}

	/**
	 * Both arguments are ignored; the game encodes through registry-aware ops built from the
	 * lookup and reports problems to the reporter.
	 */
	public static TagValueOutput createWithContext(ProblemReporter reporter, HolderLookup.Provider lookup) {
		return new TagValueOutput(new CompoundTag());
	}

	public static TagValueOutput createWithoutContext(ProblemReporter reporter) {
		return new TagValueOutput(new CompoundTag());
	}

	public CompoundTag buildResult() {
		return output;
	}

	@Override
	public <T> void store(String key, Codec<T> codec, T value) {
		// Encodes with plain NbtOps and prints failures to standard error, where the game uses
		// registry ops and the reporter.
		codec.encodeStart(NbtOps.INSTANCE, value).resultOrPartial(System.err::println).ifPresent(t -> output.put(key, t));
	}

	@Override
	public <T> void storeNullable(String key, Codec<T> codec, @Nullable T value) {
		if (value != null)
			store(key, codec, value);
	}

	@Override
	public void putBoolean(String key, boolean value) {
		output.putBoolean(key, value);
	}

	@Override
	public void putByte(String key, byte value) {
		output.putByte(key, value);
	}

	@Override
	public void putShort(String key, short value) {
		output.putShort(key, value);
	}

	@Override
	public void putInt(String key, int value) {
		output.putInt(key, value);
	}

	@Override
	public void putLong(String key, long value) {
		output.putLong(key, value);
	}

	@Override
	public void putFloat(String key, float value) {
		output.putFloat(key, value);
	}

	@Override
	public void putDouble(String key, double value) {
		output.putDouble(key, value);
	}

	@Override
	public void putString(String key, String value) {
		output.putString(key, value);
	}

	@Override
	public ValueOutput child(String key) {
		CompoundTag c = new CompoundTag();
		output.put(key, c);
		return new TagValueOutput(c);
	}

	private ListTag listTag(String key) {
		ListTag list = new ListTag();
		output.put(key, list);
		return list;
	}

	@Override
	public ValueOutputList childrenList(String key) {
		ListTag list = listTag(key);
		return new ValueOutputList() {
			@Override
			public ValueOutput addChild() {
				CompoundTag c = new CompoundTag();
				list.add(c);
				return new TagValueOutput(c);
			}

			@Override
			public boolean isEmpty() {
				return list.isEmpty();
			}
		};
	}

	@Override
	public <T> TypedOutputList<T> list(String key, Codec<T> codec) {
		ListTag list = listTag(key);
		return new TypedOutputList<>() {
			@Override
			public void add(T value) {
				codec.encodeStart(NbtOps.INSTANCE, value).resultOrPartial(System.err::println).ifPresent(list::add);
			}

			@Override
			public boolean isEmpty() {
				return list.isEmpty();
			}
		};
	}

	@Override
	public void discard(String key) {
		output.remove(key);
	}

	@Override
	public boolean isEmpty() {
		return output.isEmpty();
	}
}
