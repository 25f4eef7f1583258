// Stand-in for the game (Minecraft): the attribute instances of one entity.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		supplier.values.forEach((a, v) -> instances.put(a.value(), new AttributeInstance(a, v)));
	}

	public boolean hasAttribute(Holder<Attribute> a) {
		return instances.containsKey(a.value());
	}

	@Nullable
	public AttributeInstance getInstance(Holder<Attribute> a) {
		return instances.get(a.value());
	}

	public double getValue(Holder<Attribute> a) {
		AttributeInstance i = getInstance(a);
		if (i == null)
			throw new IllegalArgumentException("Can't find attribute " + a);
		return i.getValue();
	}

	public double getBaseValue(Holder<Attribute> a) {
		// Gives 0 for a missing attribute, whereas the game throws IllegalArgumentException.
		return getInstance(a) == null ? 0 : getInstance(a).getBaseValue();
	}

	public Iterable<AttributeInstance> instances() {
		return instances.values();
	}
}
