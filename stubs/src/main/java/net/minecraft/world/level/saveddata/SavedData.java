// Stand-in for the game (Minecraft): level data saved with the world.
package net.minecraft.world.level.saveddata;

public abstract class SavedData {
	private boolean dirty;

	public void setDirty() {
		setDirty(true);
	}

	public void setDirty(boolean d) {
		dirty = d;
	}

}
