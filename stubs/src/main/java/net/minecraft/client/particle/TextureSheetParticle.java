// Stand-in for the game (Minecraft): a particle whose quad shows a sprite from a sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends SingleQuadParticle {
	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	/**
	 * Does nothing here; Minecraft sets a random sprite from the set.
	 */
	protected void pickSprite(SpriteSet sprites) {
	}
}
