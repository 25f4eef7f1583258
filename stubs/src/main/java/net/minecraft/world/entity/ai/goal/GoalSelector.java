// Stand-in for the game (Minecraft): runs a mob's goals by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
	private record Entry(int priority, Goal goal) {
	}

	private final List<Entry> goals = new ArrayList<>();
	private final Set<Goal> running = new HashSet<>();

	public void addGoal(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(Entry::priority));
	}

	/**
	 * All usable goals run together here; the game keeps goals that share a control flag from
	 * running at once.
	 */
	public void tick() {
		for (Entry e : List.copyOf(goals)) {
			Goal g = e.goal;
			if (running.contains(g)) {
				if (!g.canContinueToUse()) {
					running.remove(g);
					g.stop();
				} else
					g.tick();
			} else if (g.canUse()) {
				running.add(g);
				g.start();
			}
		}
	}
}
