// Stand-in for the game (Minecraft): a key binding with its down state.
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private boolean isDown;

	public KeyMapping(String name, int defaultKey, String category) {
		// The default key and the category are ignored here, whereas the game's KeyMapping stores
		// both.
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setDown(boolean down) {
		isDown = down;
	}

}
