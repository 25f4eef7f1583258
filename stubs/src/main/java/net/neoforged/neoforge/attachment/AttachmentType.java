// Stand-in for the game (NeoForge): a kind of data attached to entities, with its default, saving and death copy.
package net.neoforged.neoforge.attachment;

import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.neoforged.neoforge.common.util.ValueIOSerializable;

public final class AttachmentType<T> {
	final Function<IAttachmentHolder, T> defaultValueSupplier;
	@Nullable
	final IAttachmentSerializer<T> serializer;
	final boolean copyOnDeath;

	private AttachmentType(Builder<T> builder) {
		this.defaultValueSupplier = builder.defaultValueSupplier;
		this.serializer = builder.serializer;
		this.copyOnDeath = builder.copyOnDeath;
	}

	public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) {
		return new Builder<>(holder -> defaultValueSupplier.get());
	}

	public static <T> Builder<T> builder(Function<IAttachmentHolder, T> defaultValueConstructor) {
		return new Builder<>(defaultValueConstructor);
	}

	public static <S extends ValueIOSerializable> Builder<S> serializable(Supplier<S> defaultValueSupplier) {
		return serializable(holder -> defaultValueSupplier.get());
	}

	public static <S extends ValueIOSerializable> Builder<S> serializable(Function<IAttachmentHolder, S> defaultValueConstructor) {
		return new Builder<>(defaultValueConstructor).serialize(new IAttachmentSerializer<>() {
			@Override
			public S read(IAttachmentHolder holder, net.minecraft.world.level.storage.ValueInput input) {
				S value = defaultValueConstructor.apply(holder);
				value.deserialize(input);
				return value;
			}

			@Override
			public boolean write(S attachment, net.minecraft.world.level.storage.ValueOutput output) {
				attachment.serialize(output);
				return true;
			}
		});
	}

	public static class Builder<T> {
		private final Function<IAttachmentHolder, T> defaultValueSupplier;
		private IAttachmentSerializer<T> serializer;
		private boolean copyOnDeath;

		private Builder(Function<IAttachmentHolder, T> defaultValueSupplier) {
			this.defaultValueSupplier = defaultValueSupplier;
		}

		/**
		 * A second call replaces the serializer, unlike the game's builder, which throws once one
		 * is set.
		 */
		public Builder<T> serialize(IAttachmentSerializer<T> serializer) {
			this.serializer = serializer;
			return this;
		}

		public Builder<T> copyOnDeath() {
			if (serializer == null)
				throw new IllegalStateException("copyOnDeath requires a serializer");
			this.copyOnDeath = true;
			return this;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(this);
		}
	}
}
