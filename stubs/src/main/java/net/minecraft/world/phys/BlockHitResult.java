// Stand-in for the game (Minecraft): a hit on a block face.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
	private final BlockPos pos;
	private final Direction direction;
	private final boolean inside;

	public BlockHitResult(Vec3 loc, Direction direction, BlockPos pos, boolean inside) {
		super(loc);
		this.pos = pos;
		this.direction = direction;
		this.inside = inside;
	}

	public BlockPos getBlockPos() {
		return pos;
	}

	public Direction getDirection() {
		return direction;
	}

	@Override
	public Type getType() {
		// Always BLOCK, since this stub has no miss form; the game's version reports MISS for a
		// miss result.
		return Type.BLOCK;
	}
}
