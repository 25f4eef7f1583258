// Stand-in for the game (DataFixerUpper): the operations of one data format.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface DynamicOps<T> {
	T empty();

	T createNumeric(Number n);

	T createString(String s);

	default T createBoolean(boolean b) {
		return createNumeric((byte) (b ? 1 : 0));
	}

	T createList(List<T> list);

	T createMap(Map<String, T> map);

	DataResult<Number> getNumberValue(T input);

	DataResult<String> getStringValue(T input);

	default DataResult<Boolean> getBooleanValue(T input) {
		return getNumberValue(input).map(n -> n.byteValue() != 0);
	}

	DataResult<List<T>> getList(T input);

	DataResult<Map<String, T>> getMap(T input);

	default <U> U convertTo(DynamicOps<U> out, T input) {
		DataResult<Map<String, T>> map = getMap(input);
		if (map.isSuccess()) {
			Map<String, U> m = new LinkedHashMap<>();
			map.getOrThrow().forEach((k, v) -> m.put(k, convertTo(out, v)));
			return out.createMap(m);
		}
		DataResult<List<T>> list = getList(input);
		if (list.isSuccess()) {
			List<U> l = new ArrayList<>();
			for (T v : list.getOrThrow())
				l.add(convertTo(out, v));
			return out.createList(l);
		}
		DataResult<String> s = getStringValue(input);
		if (s.isSuccess())
			return out.createString(s.getOrThrow());
		// A JsonOps boolean ends here as the number 1 or 0, since its getNumberValue accepts
		// booleans; DataFixerUpper's JsonOps converts it to a boolean.
		DataResult<Number> n = getNumberValue(input);
		if (n.isSuccess())
			return out.createNumeric(n.getOrThrow());
		DataResult<Boolean> b = getBooleanValue(input);
		return b.isSuccess() ? out.createBoolean(b.getOrThrow()) : out.empty();
	}
}
