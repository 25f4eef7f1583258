// Stand-in for the game (Minecraft): a list tag.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();

	@Override
	public Tag get(int i) {
		return list.get(i);
	}

	@Override
	public Tag set(int i, Tag t) {
		return list.set(i, t);
	}

	@Override
	public void add(int i, Tag t) {
		list.add(i, t);
	}

	@Override
	public Tag remove(int i) {
		return list.remove(i);
	}

	@Override
	public int size() {
		return list.size();
	}

	public Optional<CompoundTag> getCompound(int i) {
		// Only the upper bound is checked, so a negative index throws here, where the game gives
		// empty or the default.
		return i < size() ? get(i).asCompound() : Optional.empty();
	}

	public CompoundTag getCompoundOrEmpty(int i) {
		return getCompound(i).orElseGet(CompoundTag::new);
	}

	public String getStringOr(int i, String def) {
		return i < size() ? get(i).asString().orElse(def) : def;
	}

	public double getDoubleOr(int i, double def) {
		return i < size() ? get(i).asDouble().orElse(def) : def;
	}

	@Override
	public Optional<ListTag> asList() {
		return Optional.of(this);
	}

	@Override
	public ListTag copy() {
		ListTag l = new ListTag();
		for (Tag t : list)
			l.add(t.copy());
		return l;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (Tag t : list)
			sb.append(sb.length() > 1 ? "," : "").append(t);
		return sb.append(']').toString();
	}
}
