// Stand-in for the game (Minecraft): named binary tags as a data format.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public class NbtOps implements DynamicOps<Tag> {
	public static final NbtOps INSTANCE = new NbtOps();

	@Override
	public Tag empty() {
		// This gives a new empty compound, where the game gives the end tag.
		return new CompoundTag();
	}

	@Override
	public Tag createNumeric(Number n) {
		// Picks the tag by boxed type, while the game's createNumeric always makes a double tag.
		if (n instanceof Integer i)
			return IntTag.valueOf(i);
		if (n instanceof Byte b)
			return ByteTag.valueOf(b);
		if (n instanceof Short s)
			return ShortTag.valueOf(s);
		if (n instanceof Long l)
			return LongTag.valueOf(l);
		if (n instanceof Float f)
			return FloatTag.valueOf(f);
		return DoubleTag.valueOf(n.doubleValue());
	}

	@Override
	public Tag createString(String s) {
		return StringTag.valueOf(s);
	}

	@Override
	public Tag createList(List<Tag> list) {
		ListTag l = new ListTag();
		l.addAll(list);
		return l;
	}

	@Override
	public Tag createMap(Map<String, Tag> map) {
		CompoundTag c = new CompoundTag();
		map.forEach(c::put);
		return c;
	}

	@Override
	public DataResult<Number> getNumberValue(Tag input) {
		return input.asNumber().map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Not a number: " + input));
	}

	@Override
	public DataResult<String> getStringValue(Tag input) {
		return input.asString().map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Not a string: " + input));
	}

	@Override
	public DataResult<List<Tag>> getList(Tag input) {
		return input instanceof ListTag l ? DataResult.success(l) : DataResult.error(() -> "Not a list: " + input);
	}

	@Override
	public DataResult<Map<String, Tag>> getMap(Tag input) {
		if (!(input instanceof CompoundTag c))
			return DataResult.error(() -> "Not a map: " + input);
		Map<String, Tag> m = new LinkedHashMap<>();
		c.entrySet().forEach(e -> m.put(e.getKey(), e.getValue()));
		return DataResult.success(m);
	}
}
