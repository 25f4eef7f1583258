// Stand-in for the game (Minecraft): which criteria of an advancement a player has.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
	private List<List<String>> requirements = List.of();
	private final Set<String> criteria = new LinkedHashSet<>(), done = new LinkedHashSet<>();

	public void update(Advancement a) {
		requirements = a.requirements();
		criteria.clear();
		criteria.addAll(a.criteria());
		done.retainAll(criteria);
	}

	public boolean isDone() {
		return !requirements.isEmpty() && requirements.stream().allMatch(r -> r.stream().anyMatch(done::contains));
	}

	public boolean hasProgress() {
		return !done.isEmpty();
	}

	public boolean grantProgress(String c) {
		return criteria.contains(c) && done.add(c);
	}

	public Iterable<String> getRemainingCriteria() {
		List<String> l = new ArrayList<>(criteria);
		l.removeAll(done);
		return l;
	}

	public List<String> getCompletedCriteria() {
		return new ArrayList<>(done);
	}
}
