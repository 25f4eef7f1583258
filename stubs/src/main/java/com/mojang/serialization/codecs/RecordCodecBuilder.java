// Stand-in for the game (DataFixerUpper): builds a map codec for a record from its field codecs.
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
	final Function<O, F> getter;
	final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
		this.getter = getter;
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<>(getter, codec);
	}

	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return mapCodec(builder).codec();
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return builder.apply(new Instance<>()).codec;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <O> RecordCodecBuilder<O, O> combine(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
		return new RecordCodecBuilder<>(o -> o, new MapCodec<O>() {
			@Override
			public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
				Object[] values = new Object[fields.size()];
				for (int i = 0; i < values.length; i++) {
					DataResult<?> r = fields.get(i).codec.decode(ops, input);
					// Decoding stops at the first failing field and keeps only its message.
					// DataFixerUpper's record codec instead goes on and can report the errors of
					// several fields together.
					if (r.isError())
						return DataResult.error(() -> r.error().get().message());
					values[i] = r.getOrThrow();
				}
				return DataResult.success(constructor.apply(values));
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(O input, DynamicOps<T> ops, Map<String, T> prefix) {
				for (RecordCodecBuilder f : fields) {
					DataResult<Map<String, T>> r = f.codec.encode(f.getter.apply(input), ops, prefix);
					// Encoding likewise returns the first failing field's error at once.
					if (r.isError())
						return r;
				}
				return DataResult.success(prefix);
			}
		});
	}

	public static final class Instance<O> {
		public <A> RecordCodecBuilder<O, A> point(A value) {
			return new RecordCodecBuilder<>(o -> value, MapCodec.unit(value));
		}

		/**
		 * Only one to six fields can be grouped here, whereas DataFixerUpper's Instance.group
		 * accepts up to sixteen.
		 */
		public <T1> Products.P1<O, T1> group(RecordCodecBuilder<O, T1> t1) {
			return new Products.P1<>(t1);
		}

		public <T1, T2> Products.P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
			return new Products.P2<>(t1, t2);
		}

		public <T1, T2, T3> Products.P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
			return new Products.P3<>(t1, t2, t3);
		}

		public <T1, T2, T3, T4> Products.P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
			return new Products.P4<>(t1, t2, t3, t4);
		}

		public <T1, T2, T3, T4, T5> Products.P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4,
				RecordCodecBuilder<O, T5> t5) {
			return new Products.P5<>(t1, t2, t3, t4, t5);
		}

		public <T1, T2, T3, T4, T5, T6> Products.P6<O, T1, T2, T3, T4, T5, T6> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4,
				RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6) {
			return new Products.P6<>(t1, t2, t3, t4, t5, t6);
		}
	}
}
