// Stand-in for the game (DataFixerUpper): a result or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
	private final R result;
	private final Supplier<String> error;

	private DataResult(R result, Supplier<String> error) {
		this.result = result;
		this.error = error;
	}

	public static <R> DataResult<R> success(R result) {
		return new DataResult<>(result, null);
	}

	public static <R> DataResult<R> error(Supplier<String> message) {
		return new DataResult<>(null, message);
	}

	public boolean isSuccess() {
		return error == null;
	}

	public boolean isError() {
		return error != null;
	}

	public Optional<R> result() {
		return error == null ? Optional.ofNullable(result) : Optional.empty();
	}

	public Optional<Error> error() {
		return error == null ? Optional.empty() : Optional.of(new Error(error.get()));
	}

	public R getOrThrow() {
		return getOrThrow(IllegalStateException::new);
	}

	public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
		if (error != null)
			throw exception.apply(error.get());
		return result;
	}

	/**
	 * An error never carries a partial value in this stub, so this gives empty on any error, while
	 * DataFixerUpper returns the partial result when there is one.
	 */
	public Optional<R> resultOrPartial(Consumer<String> onError) {
		if (error != null)
			onError.accept(error.get());
		return result();
	}

	public Optional<R> resultOrPartial() {
		return result();
	}

	@SuppressWarnings("unchecked")
	public <T> DataResult<T> map(Function<? super R, ? extends T> f) {
		return error == null ? success(f.apply(result)) : (DataResult<T>) this;
	}

	@SuppressWarnings("unchecked")
	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> f) {
		return error == null ? (DataResult<T>) f.apply(result) : (DataResult<T>) this;
	}

	public DataResult<R> mapError(Function<String, String> f) {
		return error == null ? this : error(() -> f.apply(error.get()));
	}

	public record Error(String message) {
	}
}
