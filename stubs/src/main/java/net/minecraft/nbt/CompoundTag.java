// Stand-in for the game (Minecraft): a compound tag with the 1.21.5+ getters (Optional / ...Or).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public final class CompoundTag implements Tag {
	public static final Codec<CompoundTag> CODEC = new Codec<>() {
		@Override
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, CompoundTag input) {
			return DataResult.success(NbtOps.INSTANCE.convertTo(ops, input));
		}

		@Override
		public <T> DataResult<CompoundTag> parse(DynamicOps<T> ops, T input) {
			return ops.convertTo(NbtOps.INSTANCE, input) instanceof CompoundTag c ? DataResult.success(c) : DataResult.error(() -> "Not a compound tag: " + input);
		}
	};
	/**
	 * Keys keep insertion order, so keySet, entrySet and toString follow it, while the game's
	 * compound uses a HashMap with no set order.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public Tag put(String key, Tag value) {
		return tags.put(key, value);
	}

	public void putString(String key, String value) {
		put(key, StringTag.valueOf(value));
	}

	public void putInt(String key, int value) {
		put(key, IntTag.valueOf(value));
	}

	public void putLong(String key, long value) {
		put(key, LongTag.valueOf(value));
	}

	public void putByte(String key, byte value) {
		put(key, ByteTag.valueOf(value));
	}

	public void putShort(String key, short value) {
		put(key, ShortTag.valueOf(value));
	}

	public void putFloat(String key, float value) {
		put(key, FloatTag.valueOf(value));
	}

	public void putDouble(String key, double value) {
		put(key, DoubleTag.valueOf(value));
	}

	public void putBoolean(String key, boolean value) {
		put(key, ByteTag.valueOf(value));
	}

	public Tag get(String key) {
		return tags.get(key);
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	public void remove(String key) {
		tags.remove(key);
	}

	public Set<String> keySet() {
		return tags.keySet();
	}

	public Set<Map.Entry<String, Tag>> entrySet() {
		return tags.entrySet();
	}

	public int size() {
		return tags.size();
	}

	public boolean isEmpty() {
		return tags.isEmpty();
	}

	private Optional<Tag> opt(String key) {
		return Optional.ofNullable(tags.get(key));
	}

	public Optional<String> getString(String key) {
		return opt(key).flatMap(Tag::asString);
	}

	public String getStringOr(String key, String def) {
		return getString(key).orElse(def);
	}

	public Optional<Integer> getInt(String key) {
		return opt(key).flatMap(Tag::asInt);
	}

	public int getIntOr(String key, int def) {
		return getInt(key).orElse(def);
	}

	public Optional<Long> getLong(String key) {
		return opt(key).flatMap(Tag::asLong);
	}

	public long getLongOr(String key, long def) {
		return getLong(key).orElse(def);
	}

	public Optional<Byte> getByte(String key) {
		return opt(key).flatMap(Tag::asByte);
	}

	public byte getByteOr(String key, byte def) {
		return getByte(key).orElse(def);
	}

	public Optional<Short> getShort(String key) {
		return opt(key).flatMap(Tag::asShort);
	}

	public short getShortOr(String key, short def) {
		return getShort(key).orElse(def);
	}

	public Optional<Float> getFloat(String key) {
		return opt(key).flatMap(Tag::asFloat);
	}

	public float getFloatOr(String key, float def) {
		return getFloat(key).orElse(def);
	}

	public Optional<Double> getDouble(String key) {
		return opt(key).flatMap(Tag::asDouble);
	}

	public double getDoubleOr(String key, double def) {
		return getDouble(key).orElse(def);
	}

	public Optional<Boolean> getBoolean(String key) {
		return opt(key).flatMap(Tag::asBoolean);
	}

	public boolean getBooleanOr(String key, boolean def) {
		return getBoolean(key).orElse(def);
	}

	public Optional<CompoundTag> getCompound(String key) {
		return opt(key).flatMap(Tag::asCompound);
	}

	public CompoundTag getCompoundOrEmpty(String key) {
		return getCompound(key).orElseGet(CompoundTag::new);
	}

	public Optional<ListTag> getList(String key) {
		return opt(key).flatMap(Tag::asList);
	}

	public ListTag getListOrEmpty(String key) {
		return getList(key).orElseGet(ListTag::new);
	}

	public <T> Optional<T> read(String key, Codec<T> codec) {
		return opt(key).flatMap(t -> codec.parse(NbtOps.INSTANCE, t).result());
	}

	public <T> void store(String key, Codec<T> codec, T value) {
		codec.encodeStart(NbtOps.INSTANCE, value).result().ifPresent(t -> put(key, t));
	}

	public CompoundTag merge(CompoundTag other) {
		other.tags.forEach((k, v) -> {
			if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine)
				mine.merge(c);
			else
				put(k, v.copy());
		});
		return this;
	}

	@Override
	public Optional<CompoundTag> asCompound() {
		return Optional.of(this);
	}

	@Override
	public CompoundTag copy() {
		CompoundTag c = new CompoundTag();
		tags.forEach((k, v) -> c.put(k, v.copy()));
		return c;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		tags.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k.matches("[A-Za-z0-9._+-]+") ? k : StringTag.quote(k)).append(':').append(v));
		return sb.append('}').toString();
	}
}
