// Stand-in for the game (Minecraft): the synced values of an entity (one process: no sync needed).
package net.minecraft.network.syncher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SynchedEntityData {
	private static final AtomicInteger IDS = new AtomicInteger();
	private final SyncedDataHolder holder;
	private final Map<EntityDataAccessor<?>, Object> values;

	private SynchedEntityData(SyncedDataHolder holder, Map<EntityDataAccessor<?>, Object> values) {
		this.holder = holder;
		this.values = values;
	}

	/**
	 * The owner is ignored: ids come from one counter shared by all classes, unlike the game,
	 * which counts per entity class.
	 */
	public static <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> owner, EntityDataSerializer<T> serializer) {
		return serializer.createAccessor(IDS.getAndIncrement());
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> key) {
		if (!values.containsKey(key))
			throw new IllegalArgumentException("Data value id not defined: " + key.id());
		return (T) values.get(key);
	}

	public <T> void set(EntityDataAccessor<T> key, T value) {
		get(key);
		if (!java.util.Objects.equals(values.put(key, value), value))
			holder.onSyncedDataUpdated(key);
	}

	/**
	 * force is ignored, so an equal value fires no update, unlike the game, which always updates
	 * when forced.
	 */
	public <T> void set(EntityDataAccessor<T> key, T value, boolean force) {
		set(key, value);
	}

	public Map<EntityDataAccessor<?>, Object> values() {
		return values;
	}

	public static class Builder {
		private final SyncedDataHolder holder;
		private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

		public Builder(SyncedDataHolder holder) {
			this.holder = holder;
		}

		public <T> Builder define(EntityDataAccessor<T> key, T value) {
			if (values.containsKey(key))
				throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
			values.put(key, value);
			return this;
		}

		public SynchedEntityData build() {
			return new SynchedEntityData(holder, values);
		}
	}
}
