// Stand-in for the game (Minecraft): an attribute clamped to a range.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.util.Mth;

public class RangedAttribute extends Attribute {
	private final double min, max;

	public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
		super(descriptionId, defaultValue);
		this.min = min;
		this.max = max;
	}

	@Override
	public double sanitizeValue(double v) {
		return Double.isNaN(v) ? min : Mth.clamp(v, min, max);
	}
}
