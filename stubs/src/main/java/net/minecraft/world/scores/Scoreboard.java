// Stand-in for the game (Minecraft): objectives, scores and display slots.
package net.minecraft.world.scores;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
	private final Map<String, Objective> objectives = new LinkedHashMap<>();
	private final Map<Objective, Map<String, int[]>> scores = new LinkedHashMap<>();
	private final Map<DisplaySlot, Objective> display = new EnumMap<>(DisplaySlot.class);

	@Nullable
	public Objective getObjective(@Nullable String name) {
		return objectives.get(name);
	}

	/**
	 * autoUpdate and numberFormat are ignored here, while the game's objective keeps both.
	 */
	public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType, boolean autoUpdate, @Nullable Object numberFormat) {
		if (objectives.containsKey(name))
			throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
		Objective o = new Objective(this, name, criteria, displayName, renderType);
		objectives.put(name, o);
		scores.put(o, new LinkedHashMap<>());
		return o;
	}

	/**
	 * Writes go straight into the array and notify nothing, unlike the game, which reports score
	 * changes.
	 */
	public ScoreAccess getOrCreatePlayerScore(ScoreHolder holder, Objective o) {
		int[] v = scores.get(o).computeIfAbsent(holder.getScoreboardName(), k -> new int[1]);
		return new ScoreAccess() {
			@Override
			public int get() {
				return v[0];
			}

			@Override
			public void set(int value) {
				v[0] = value;
			}
		};
	}

	public List<PlayerScoreEntry> listPlayerScores(Objective o) {
		List<PlayerScoreEntry> l = new ArrayList<>();
		scores.getOrDefault(o, Map.of()).forEach((k, v) -> l.add(new PlayerScoreEntry(k, v[0])));
		return l;
	}

	public void setDisplayObjective(DisplaySlot slot, @Nullable Objective o) {
		if (o == null)
			display.remove(slot);
		else
			display.put(slot, o);
	}

	@Nullable
	public Objective getDisplayObjective(DisplaySlot slot) {
		return display.get(slot);
	}
}
