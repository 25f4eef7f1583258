// Stand-in for the game (DataFixerUpper): encodes a value as fields of a map.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
	public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

	public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix);

	public Codec<A> codec() {
		MapCodec<A> self = this;
		return RawCodec.of((ops, a) -> self.encode(a, ops, new LinkedHashMap<>()).map(ops::createMap), (ops, in) -> ops.getMap(in).flatMap(m -> self.decode(ops, m)));
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}

	public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		MapCodec<A> self = this;
		return RawMapCodec.of((ops, map) -> self.decode(ops, map).map(to), (s, ops, map) -> self.encode(from.apply(s), ops, map));
	}

	public static <A> MapCodec<A> unit(A value) {
		return unit(() -> value);
	}

	public static <A> MapCodec<A> unit(Supplier<A> value) {
		return RawMapCodec.of((ops, map) -> DataResult.success(value.get()), (a, ops, map) -> DataResult.success(map));
	}
}
