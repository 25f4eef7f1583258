// Stand-in for the game (Minecraft): the world's saved properties.
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;

public interface LevelData {
	BlockPos getSpawnPos();

	long getGameTime();

	long getDayTime();

	boolean isHardcore();

	boolean isRaining();

	void setRaining(boolean raining);
}
