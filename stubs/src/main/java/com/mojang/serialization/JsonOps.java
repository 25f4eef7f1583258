// Stand-in for the game (DataFixerUpper): JSON (Gson) as a data format.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();

	@Override
	public JsonElement empty() {
		return JsonNull.INSTANCE;
	}

	@Override
	public JsonElement createNumeric(Number n) {
		return new JsonPrimitive(n);
	}

	@Override
	public JsonElement createString(String s) {
		return new JsonPrimitive(s);
	}

	@Override
	public JsonElement createBoolean(boolean b) {
		return new JsonPrimitive(b);
	}

	@Override
	public JsonElement createList(List<JsonElement> list) {
		JsonArray a = new JsonArray();
		list.forEach(a::add);
		return a;
	}

	@Override
	public JsonElement createMap(Map<String, JsonElement> map) {
		JsonObject o = new JsonObject();
		map.forEach(o::add);
		return o;
	}

	@Override
	public DataResult<Number> getNumberValue(JsonElement input) {
		if (input instanceof JsonPrimitive p && p.isNumber())
			return DataResult.success(p.getAsNumber());
		if (input instanceof JsonPrimitive p && p.isBoolean())
			return DataResult.success(p.getAsBoolean() ? 1 : 0);
		return DataResult.error(() -> "Not a number: " + input);
	}

	@Override
	public DataResult<String> getStringValue(JsonElement input) {
		// A JSON number gives an error here, unlike DataFixerUpper's JsonOps, which also reads a
		// number primitive as its string.
		return input instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + input);
	}

	@Override
	public DataResult<Boolean> getBooleanValue(JsonElement input) {
		return input instanceof JsonPrimitive p && p.isBoolean() ? DataResult.success(p.getAsBoolean()) : getNumberValue(input).map(n -> n.byteValue() != 0);
	}

	@Override
	public DataResult<List<JsonElement>> getList(JsonElement input) {
		return input instanceof JsonArray a ? DataResult.success(a.asList()) : DataResult.error(() -> "Not a list: " + input);
	}

	@Override
	public DataResult<Map<String, JsonElement>> getMap(JsonElement input) {
		if (!(input instanceof JsonObject o))
			return DataResult.error(() -> "Not a map: " + input);
		Map<String, JsonElement> m = new LinkedHashMap<>();
		o.entrySet().forEach(e -> m.put(e.getKey(), e.getValue()));
		return DataResult.success(m);
	}
}
