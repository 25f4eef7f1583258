// Stand-in for the game (Minecraft): game modes.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	public int getId() {
		return ordinal();
	}

	public String getName() {
		return name().toLowerCase(java.util.Locale.ROOT);
	}

	@Nullable
	public static GameType byName(String n) {
		for (GameType t : values())
			if (t.getName().equals(n))
				return t;
		return null;
	}

	public boolean isCreative() {
		return this == CREATIVE;
	}

	public void updatePlayerAbilities(Abilities a) {
		a.instabuild = this == CREATIVE;
		a.mayfly = this == CREATIVE || this == SPECTATOR;
		a.invulnerable = a.mayfly;
		a.mayBuild = this != ADVENTURE && this != SPECTATOR;
		// Spectator mode does not switch flying on here, unlike in the game.
		if (!a.mayfly)
			a.flying = false;
	}
}
