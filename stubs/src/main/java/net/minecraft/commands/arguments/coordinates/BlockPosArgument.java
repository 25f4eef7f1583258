// Stand-in for the game (Minecraft): a block position argument "x y z"; "~" and "~n" are relative to the source.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class BlockPosArgument implements ArgumentType<BlockPosArgument.Coordinates> {
	public record Coordinates(double[] values, boolean[] relative) {
		public BlockPos getBlockPos(CommandSourceStack source) {
			Vec3 base = source.getPosition();
			return BlockPos.containing(relative[0] ? base.x + values[0] : values[0], relative[1] ? base.y + values[1] : values[1], relative[2] ? base.z + values[2] : values[2]);
		}
	}

	public static BlockPosArgument blockPos() {
		return new BlockPosArgument();
	}

	/**
	 * There is no loaded-chunk or world-height check here, while the game's getLoadedBlockPos
	 * throws for unloaded or out-of-world positions.
	 */
	public static BlockPos getLoadedBlockPos(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, Coordinates.class).getBlockPos(context.getSource());
	}

	@Override
	public Coordinates parse(StringReader reader) throws CommandSyntaxException {
		double[] values = new double[3];
		boolean[] relative = new boolean[3];
		for (int i = 0; i < 3; i++) {
			if (i > 0) {
				if (!reader.canRead() || reader.peek() != ' ')
					throw CommandSyntaxException.error("Incomplete (expected 3 coordinates)");
				reader.skip();
			}
			if (reader.canRead() && reader.peek() == '~') {
				relative[i] = true;
				reader.skip();
				if (reader.canRead() && reader.peek() != ' ')
					values[i] = reader.readDouble();
			} else
				values[i] = reader.readInt();
		}
		return new Coordinates(values, relative);
	}
}
