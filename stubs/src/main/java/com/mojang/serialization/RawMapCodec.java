// Stand-in for the game (DataFixerUpper): a map codec built from two functions over an untyped format.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.BiFunction;

final class RawMapCodec<A> extends MapCodec<A> {
	interface Encoder<A> {
		DataResult<Map<String, Object>> encode(A value, DynamicOps<Object> ops, Map<String, Object> map);
	}

	private final BiFunction<DynamicOps<Object>, Map<String, Object>, DataResult<A>> decoder;
	private final Encoder<A> encoder;

	private RawMapCodec(BiFunction<DynamicOps<Object>, Map<String, Object>, DataResult<A>> decoder, Encoder<A> encoder) {
		this.decoder = decoder;
		this.encoder = encoder;
	}

	static <A> MapCodec<A> of(BiFunction<DynamicOps<Object>, Map<String, Object>, DataResult<A>> decoder, Encoder<A> encoder) {
		return new RawMapCodec<>(decoder, encoder);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
		return decoder.apply((DynamicOps<Object>) ops, (Map<String, Object>) input);
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix) {
		return (DataResult) encoder.encode(input, (DynamicOps<Object>) ops, (Map<String, Object>) prefix);
	}
}
