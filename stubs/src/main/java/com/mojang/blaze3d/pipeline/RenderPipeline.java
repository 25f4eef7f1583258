// Stand-in for the game (Minecraft): a render pipeline, known only by name.
package com.mojang.blaze3d.pipeline;

/**
 * Holds only a name string, unlike Minecraft's RenderPipeline, which also carries shaders and
 * render state.
 */
public class RenderPipeline {
	private final String location;

	public RenderPipeline(String location) {
		this.location = location;
	}

	public String getLocation() {
		return location;
	}
}
