// Stand-in for the game (Minecraft): the properties of a block and its canonical states.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private final O owner;
	private final List<Property<?>> properties;
	private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();

	private StateDefinition(O owner, List<Property<?>> properties) {
		this.owner = owner;
		this.properties = properties;
	}

	public Collection<Property<?>> getProperties() {
		return properties;
	}

	@Nullable
	public Property<?> getProperty(String name) {
		for (Property<?> p : properties)
			if (p.getName().equals(name))
				return p;
		return null;
	}

	@SuppressWarnings("unchecked")
	public S any() {
		Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>();
		for (Property<?> p : properties)
			m.put(p, p.getPossibleValues().get(0));
		return (S) state(m);
	}

	BlockState state(Map<Property<?>, Comparable<?>> values) {
		return states.computeIfAbsent(values, v -> new BlockState((Block) owner, v));
	}

	public static class Builder<O, S> {
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		public Builder<O, S> add(Property<?>... props) {
			// Takes any properties unchecked; the game's builder rejects duplicate names and
			// properties with fewer than two values.
			properties.addAll(List.of(props));
			return this;
		}

		public StateDefinition<O, S> create() {
			return new StateDefinition<>(owner, List.copyOf(properties));
		}
	}
}
