// Stand-in for the game (Minecraft): a scoreboard objective.
package net.minecraft.world.scores;

import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Objective {
	private final Scoreboard scoreboard;
	private final String name;
	/**
	 * Unlike the game's Objective, this stub has no getCriteria, setDisplayName or setRenderType.
	 */
	private final ObjectiveCriteria criteria;
	private Component displayName;
	private ObjectiveCriteria.RenderType renderType;

	public Objective(Scoreboard scoreboard, String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType) {
		this.scoreboard = scoreboard;
		this.name = name;
		this.criteria = criteria;
		this.displayName = displayName;
		this.renderType = renderType;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public String getName() {
		return name;
	}

	public Component getDisplayName() {
		return displayName;
	}

	public ObjectiveCriteria.RenderType getRenderType() {
		return renderType;
	}
}
