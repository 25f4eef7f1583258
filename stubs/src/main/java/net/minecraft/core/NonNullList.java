// Stand-in for the game (Minecraft): fixed-size list without nulls.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;
	private final E def;

	protected NonNullList(List<E> list, E def) {
		this.list = list;
		this.def = def;
	}

	public static <E> NonNullList<E> create() {
		return new NonNullList<>(new ArrayList<>(), null);
	}

	public static <E> NonNullList<E> withSize(int size, E def) {
		// The list is backed by a growable ArrayList, so add and remove work, while the game's
		// withSize list is fixed-size and throws on them.
		return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, def)), def);
	}

	@Override
	public E get(int i) {
		return list.get(i);
	}

	@Override
	public E set(int i, E e) {
		return list.set(i, java.util.Objects.requireNonNull(e));
	}

	@Override
	public void add(int i, E e) {
		list.add(i, java.util.Objects.requireNonNull(e));
	}

	@Override
	public E remove(int i) {
		return list.remove(i);
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public void clear() {
		if (def == null)
			super.clear();
		else
			for (int i = 0; i < size(); i++)
				set(i, def);
	}
}
