// Stand-in for the game (DataFixerUpper): encodes and decodes a value to and from any data format.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;


public interface Codec<A> {
	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

	<T> DataResult<A> parse(DynamicOps<T> ops, T input);

	Codec<Integer> INT = RawCodec.of((ops, v) -> DataResult.success(ops.createNumeric(v)), (ops, in) -> ops.getNumberValue(in).map(Number::intValue));
	Codec<Long> LONG = RawCodec.of((ops, v) -> DataResult.success(ops.createNumeric(v)), (ops, in) -> ops.getNumberValue(in).map(Number::longValue));
	Codec<Float> FLOAT = RawCodec.of((ops, v) -> DataResult.success(ops.createNumeric(v)), (ops, in) -> ops.getNumberValue(in).map(Number::floatValue));
	Codec<Double> DOUBLE = RawCodec.of((ops, v) -> DataResult.success(ops.createNumeric(v)), (ops, in) -> ops.getNumberValue(in).map(Number::doubleValue));
	Codec<Boolean> BOOL = RawCodec.of((ops, v) -> DataResult.success(ops.createBoolean(v)), (ops, in) -> ops.getBooleanValue(in));
	Codec<String> STRING = RawCodec.of((ops, v) -> DataResult.success(ops.createString(v)), (ops, in) -> ops.getStringValue(in));

	static Codec<Integer> intRange(int min, int max) {
		return INT.validate(v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]"));
	}

	default Codec<List<A>> listOf() {
		Codec<A> self = this;
		return RawCodec.of((ops, list) -> {
			List<Object> out = new ArrayList<>();
			for (A a : list) {
				DataResult<Object> r = self.encodeStart(ops, a);
				if (r.isError())
					return r;
				out.add(r.getOrThrow());
			}
			return DataResult.success(ops.createList(out));
		}, (ops, in) -> ops.getList(in).flatMap(l -> {
			List<A> out = new ArrayList<>();
			for (Object o : l) {
				DataResult<A> r = self.parse(ops, o);
				// Stops at the first element that fails and keeps none of the list, unlike
				// DataFixerUpper, which goes on and gives a partial list with the errors.
				if (r.isError())
					return DataResult.<List<A>>error(() -> r.error().get().message());
				out.add(r.getOrThrow());
			}
			return DataResult.success(out);
		}));
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
	}

	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
		return flatXmap(to, s -> DataResult.success(from.apply(s)));
	}

	@SuppressWarnings("unchecked")
	default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
		Codec<A> self = this;
		return RawCodec.of((ops, s) -> ((DataResult<A>) from.apply(s)).flatMap(a -> self.encodeStart(ops, a)), (ops, in) -> self.parse(ops, in).flatMap(a -> (DataResult<S>) to.apply(a)));
	}

	default Codec<A> validate(Function<A, DataResult<A>> check) {
		return flatXmap(check, check);
	}

	default MapCodec<A> fieldOf(String name) {
		Codec<A> self = this;
		return RawMapCodec.of((ops, map) -> map.containsKey(name) ? self.parse(ops, map.get(name)).mapError(e -> name + ": " + e) : DataResult.error(() -> "No key " + name + " in " + map),
				(a, ops, map) -> self.encodeStart(ops, a).map(t -> {
					map.put(name, t);
					return map;
				}));
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		Codec<A> self = this;
		return RawMapCodec.of((ops, map) -> map.containsKey(name) ? self.parse(ops, map.get(name)).map(Optional::of) : DataResult.success(Optional.empty()),
				(a, ops, map) -> a.isEmpty() ? DataResult.success(map) : self.encodeStart(ops, a.get()).map(t -> {
					map.put(name, t);
					return map;
				}));
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> a.equals(defaultValue) ? Optional.empty() : Optional.of(a));
	}
}
