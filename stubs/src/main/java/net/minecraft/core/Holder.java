// Stand-in for the game (Minecraft): a reference to a registry value.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();

	default boolean isBound() {
		return true;
	}

	default boolean is(ResourceLocation id) {
		return unwrapKey().map(k -> k.location().equals(id)).orElse(false);
	}

	default boolean is(ResourceKey<T> key) {
		return unwrapKey().map(k -> k == key).orElse(false);
	}

	default boolean is(TagKey<T> tag) {
		return false;
	}

	default Optional<ResourceKey<T>> unwrapKey() {
		return Optional.empty();
	}

	default Stream<TagKey<T>> tags() {
		return Stream.empty();
	}

	default String getRegisteredName() {
		return unwrapKey().map(k -> k.location().toString()).orElse("[unregistered]");
	}

	static <T> Holder<T> direct(T value) {
		return new Direct<>(value);
	}

	record Direct<T>(T value) implements Holder<T> {
	}

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private T value;
		/**
		 * The set starts empty, so is(tag) gives false and tags() gives nothing until tags are
		 * added; the game's Reference throws until its tags are bound.
		 */
		final Set<TagKey<T>> tags = new HashSet<>();

		Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		public ResourceKey<T> key() {
			return key;
		}

		@Override
		public T value() {
			if (value == null)
				throw new IllegalStateException("Trying to access unbound value '" + key + "'");
			return value;
		}

		@Override
		public boolean isBound() {
			return value != null;
		}

		@Override
		public boolean is(TagKey<T> tag) {
			return tags.contains(tag);
		}

		@Override
		public Optional<ResourceKey<T>> unwrapKey() {
			return Optional.of(key);
		}

		@Override
		public Stream<TagKey<T>> tags() {
			return tags.stream();
		}

		@Override
		public String toString() {
			return "Reference{" + key + "=" + value + "}";
		}
	}
}
