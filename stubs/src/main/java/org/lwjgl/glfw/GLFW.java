// Stand-in for the game (Minecraft): the GLFW key codes the mod names.
package org.lwjgl.glfw;

public class GLFW {
	public static final int GLFW_KEY_K = 75;
	public static final int GLFW_KEY_U = 85;
}
