// Stand-in for the game (Minecraft): game rules (vanilla ones the game uses plus the registered ones).
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class GameRules {
	private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
	/**
	 * Only these four vanilla rules exist in this stub, while the game registers many more.
	 */
	public static final Key<BooleanValue> RULE_DAYLIGHT = register("doDaylightCycle", Category.UPDATES, BooleanValue.create(true));
	public static final Key<BooleanValue> RULE_KEEPINVENTORY = register("keepInventory", Category.PLAYER, BooleanValue.create(false));
	public static final Key<BooleanValue> RULE_MOBGRIEFING = register("mobGriefing", Category.MOBS, BooleanValue.create(true));
	public static final Key<BooleanValue> RULE_NATURAL_REGENERATION = register("naturalRegeneration", Category.PLAYER, BooleanValue.create(true));
	private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

	public GameRules() {
		TYPES.forEach((k, t) -> rules.put(k, t.create()));
	}

	public static <T extends Value<T>> Key<T> register(String id, Category category, Type<T> type) {
		Key<T> key = new Key<>(id, category);
		if (TYPES.putIfAbsent(key, type) != null)
			throw new IllegalStateException("Duplicate game rule registration for " + id);
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T getRule(Key<T> key) {
		Value<?> v = rules.get(key);
		if (v == null)
			rules.put(key, v = TYPES.get(key).create());
		return (T) v;
	}

	public boolean getBoolean(Key<BooleanValue> key) {
		return getRule(key).get();
	}

	public int getInt(Key<IntegerValue> key) {
		return getRule(key).get();
	}

	@Nullable
	public Key<?> byName(String id) {
		for (Key<?> k : TYPES.keySet())
			if (k.getId().equals(id))
				return k;
		return null;
	}

	public static final class Key<T extends Value<T>> {
		private final String id;
		private final Category category;

		Key(String id, Category category) {
			this.id = id;
			this.category = category;
		}

		public String getId() {
			return id;
		}

		public Category getCategory() {
			return category;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Key<?> k && k.id.equals(id);
		}

		@Override
		public int hashCode() {
			return id.hashCode();
		}

		@Override
		public String toString() {
			return id;
		}
	}

	public static class Type<T extends Value<T>> {
		private final Supplier<T> factory;

		Type(Supplier<T> factory) {
			this.factory = factory;
		}

		T create() {
			return factory.get();
		}
	}

	public abstract static class Value<T extends Value<T>> {
		// Sets the rule from its text form; false when the text is not a valid value.
		public abstract boolean setFromString(String s);

		public abstract String serialize();
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		BooleanValue(boolean v) {
			value = v;
		}

		public static Type<BooleanValue> create(boolean def) {
			return new Type<>(() -> new BooleanValue(def));
		}

		public boolean get() {
			return value;
		}

		/**
		 * The server argument is ignored here; the game uses it to run the rule's change callback.
		 */
		public void set(boolean v, @Nullable MinecraftServer server) {
			value = v;
		}

		@Override
		public boolean setFromString(String s) {
			if (!s.equals("true") && !s.equals("false"))
				return false;
			value = Boolean.parseBoolean(s);
			return true;
		}

		@Override
		public String serialize() {
			return Boolean.toString(value);
		}
	}

	public static class IntegerValue extends Value<IntegerValue> {
		private int value;

		IntegerValue(int v) {
			value = v;
		}

		public static Type<IntegerValue> create(int def) {
			return new Type<>(() -> new IntegerValue(def));
		}

		public int get() {
			return value;
		}

		/**
		 * The server argument is ignored here, unlike in the game.
		 */
		public void set(int v, @Nullable MinecraftServer server) {
			value = v;
		}

		@Override
		public boolean setFromString(String s) {
			try {
				value = Integer.parseInt(s);
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}

		@Override
		public String serialize() {
			return Integer.toString(value);
		}
	}

	public enum Category {
		PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC
	}
}
