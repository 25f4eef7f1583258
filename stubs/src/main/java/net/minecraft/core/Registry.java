// Stand-in for the game (Minecraft): a registry of values by id, with tags.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> implements Iterable<T>, HolderLookup.RegistryLookup<T> {
	static final Map<ResourceLocation, Registry<?>> ALL = new LinkedHashMap<>();
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final List<T> byIndex = new ArrayList<>();
	private final Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
		synchronized (ALL) {
			ALL.put(key.location(), this);
		}
		if (BuiltInRegistries.REGISTRY != null)
			BuiltInRegistries.REGISTRY.register(key.location(), this);
	}

	@SuppressWarnings("unchecked")
	public static <T> Registry<T> getOrCreate(ResourceKey<? extends Registry<? extends T>> key) {
		if (BuiltInRegistries.REGISTRY == null)
			throw new IllegalStateException("registries not ready");
		synchronized (ALL) {
			Registry<?> r = ALL.get(key.location());
			return r != null ? (Registry<T>) r : new Registry<>((ResourceKey<Registry<T>>) key);
		}
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	/**
	 * Registration is never refused because the registry is frozen here, while the game's built-in
	 * registries freeze after bootstrap and then throw on register.
	 */
	public Holder.Reference<T> register(ResourceLocation id, T value) {
		if (byId.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
		Holder.Reference<T> ref = new Holder.Reference<>(ResourceKey.create(key, id), value);
		byId.put(id, ref);
		// A value already registered under another id is accepted and replaces its earlier holder
		// in byValue, while the game's registry throws for a duplicate value.
		byValue.put(value, ref);
		byIndex.add(value);
		return ref;
	}

	public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		registry.register(id, value);
		return value;
	}

	public static <V, T extends V> T register(Registry<V> registry, String id, T value) {
		return register(registry, ResourceLocation.parse(id), value);
	}

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		return register(registry, key.location(), value);
	}

	public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
		return registry.register(id, value);
	}

	public T getValue(ResourceLocation id) {
		BuiltInRegistries.bootstrap();
		Holder.Reference<T> ref = id == null ? null : byId.get(id);
		return ref == null ? null : ref.value();
	}

	public T getValue(ResourceKey<T> key) {
		return key == null ? null : getValue(key.location());
	}

	public ResourceLocation getKey(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref == null ? null : ref.key().location();
	}

	public Optional<ResourceKey<T>> getResourceKey(T value) {
		return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
	}

	public int getId(T value) {
		return byIndex.indexOf(value);
	}

	public T byId(int id) {
		return id >= 0 && id < byIndex.size() ? byIndex.get(id) : null;
	}

	public Optional<Holder.Reference<T>> get(ResourceLocation id) {
		BuiltInRegistries.bootstrap();
		return Optional.ofNullable(byId.get(id));
	}

	@Override
	public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
		return get(key.location());
	}

	public Optional<T> getOptional(ResourceLocation id) {
		return Optional.ofNullable(getValue(id));
	}

	public boolean containsKey(ResourceLocation id) {
		BuiltInRegistries.bootstrap();
		return byId.containsKey(id);
	}

	public boolean containsKey(ResourceKey<T> key) {
		return byId.containsKey(key.location());
	}

	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref != null ? ref : Holder.direct(value);
	}

	public Stream<T> stream() {
		BuiltInRegistries.bootstrap();
		return byIndex.stream();
	}

	@Override
	public Iterator<T> iterator() {
		BuiltInRegistries.bootstrap();
		return byIndex.iterator();
	}

	public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
		return tags.getOrDefault(tag, List.of());
	}

	public void bindTag(TagKey<T> tag, List<Holder<T>> values) {
		List<Holder<T>> old = tags.put(tag, List.copyOf(values));
		if (old != null)
			for (Holder<T> h : old)
				if (h instanceof Holder.Reference<T> r)
					r.tags.remove(tag);
		for (Holder<T> h : values)
			if (h instanceof Holder.Reference<T> r)
				r.tags.add(tag);
	}

	@Override
	public String toString() {
		return "Registry[" + key.location() + "]";
	}
}
