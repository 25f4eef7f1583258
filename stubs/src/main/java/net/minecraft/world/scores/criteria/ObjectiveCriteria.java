// Stand-in for the game (Minecraft): objective criteria (only the dummy one).
package net.minecraft.world.scores.criteria;

public class ObjectiveCriteria {
	public static final ObjectiveCriteria DUMMY = new ObjectiveCriteria("dummy");
	private final String name;

	private ObjectiveCriteria(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public enum RenderType {
		INTEGER, HEARTS
	}
}
