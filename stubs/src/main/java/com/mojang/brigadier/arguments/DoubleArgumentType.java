// Stand-in for the game (Brigadier): a decimal number argument within bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
	private final double minimum;
	private final double maximum;

	private DoubleArgumentType(double minimum, double maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static DoubleArgumentType doubleArg() {
		return new DoubleArgumentType(-Double.MAX_VALUE, Double.MAX_VALUE);
	}

	public static double getDouble(CommandContext<?> context, String name) {
		return context.getArgument(name, Double.class);
	}

	@Override
	public Double parse(StringReader reader) throws CommandSyntaxException {
		double result = reader.readDouble();
		// On an error this leaves the cursor after the number, unlike Brigadier, which moves it
		// back to the number's start.
		if (result < minimum)
			throw CommandSyntaxException.error("Double must not be less than " + minimum + ", found " + result);
		if (result > maximum)
			throw CommandSyntaxException.error("Double must not be more than " + maximum + ", found " + result);
		return result;
	}
}
