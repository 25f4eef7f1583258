// Stand-in for the game (Minecraft): a key binding with its down state and pending clicks.
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private boolean isDown;
	int clickCount;

	public KeyMapping(String name, int defaultKey, String category) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setDown(boolean down) {
		isDown = down;
	}

	public boolean consumeClick() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}
}
