// Stand-in for the game (Minecraft): reads saved values (backed by a CompoundTag, see TagValueInput).
package net.minecraft.world.level.storage;

import java.util.Optional;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;

public interface ValueInput {
	<T> Optional<T> read(String key, Codec<T> codec);

	Optional<ValueInput> child(String key);

	ValueInput childOrEmpty(String key);

	Optional<ValueInputList> childrenList(String key);

	ValueInputList childrenListOrEmpty(String key);

	<T> Optional<TypedInputList<T>> list(String key, Codec<T> codec);

	<T> TypedInputList<T> listOrEmpty(String key, Codec<T> codec);

	boolean getBooleanOr(String key, boolean def);

	byte getByteOr(String key, byte def);

	int getShortOr(String key, short def);

	Optional<Integer> getInt(String key);

	int getIntOr(String key, int def);

	Optional<Long> getLong(String key);

	long getLongOr(String key, long def);

	float getFloatOr(String key, float def);

	double getDoubleOr(String key, double def);

	Optional<String> getString(String key);

	String getStringOr(String key, String def);

	HolderLookup.Provider lookup();

	interface TypedInputList<T> extends Iterable<T> {
		boolean isEmpty();

		Stream<T> stream();
	}

	interface ValueInputList extends Iterable<ValueInput> {
		boolean isEmpty();

		Stream<ValueInput> stream();
	}
}
