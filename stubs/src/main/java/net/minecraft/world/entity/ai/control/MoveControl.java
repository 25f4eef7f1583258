// Stand-in for the game (Minecraft): a mob's move control (movement is done by its navigation here).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/**
 * Nothing is steered here, as there is no tick or wanted position; in the game this class moves
 * the mob toward its wanted position each tick.
 */
public class MoveControl {
	protected final Mob mob;

	public MoveControl(Mob mob) {
		this.mob = mob;
	}
}
