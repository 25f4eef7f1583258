// Stand-in for the game (Minecraft): grows a model cube on every side.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
}
