// Stand-in for the game (Minecraft): the type of an item data component.
package net.minecraft.core.component;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;

public final class DataComponentType<T> {
	@Nullable
	private final Codec<T> codec;

	private DataComponentType(@Nullable Codec<T> codec) {
		this.codec = codec;
	}

	public static <T> Builder<T> builder() {
		return new Builder<>();
	}

	@Nullable
	public Codec<T> codec() {
		return codec;
	}

	@Override
	public String toString() {
		// An unregistered type prints "null" here, while the game prints "[unregistered]".
		return String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this));
	}

	public static class Builder<T> {
		private Codec<T> codec;

		public Builder<T> persistent(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		public DataComponentType<T> build() {
			return new DataComponentType<>(codec);
		}
	}
}
