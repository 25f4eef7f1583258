// Stand-in for the game (DataFixerUpper): a codec built from two functions over an untyped format.
package com.mojang.serialization;

import java.util.function.BiFunction;

final class RawCodec<A> implements Codec<A> {
	private final BiFunction<DynamicOps<Object>, A, DataResult<Object>> encoder;
	private final BiFunction<DynamicOps<Object>, Object, DataResult<A>> decoder;

	private RawCodec(BiFunction<DynamicOps<Object>, A, DataResult<Object>> encoder, BiFunction<DynamicOps<Object>, Object, DataResult<A>> decoder) {
		this.encoder = encoder;
		this.decoder = decoder;
	}

	static <A> Codec<A> of(BiFunction<DynamicOps<Object>, A, DataResult<Object>> encoder, BiFunction<DynamicOps<Object>, Object, DataResult<A>> decoder) {
		return new RawCodec<>(encoder, decoder);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
		return (DataResult<T>) encoder.apply((DynamicOps<Object>) ops, input);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
		return decoder.apply((DynamicOps<Object>) ops, input);
	}
}
