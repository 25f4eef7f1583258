// Stand-in for the game (Minecraft): placing a block item against a clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
	private final BlockPos relativePos;

	public BlockPlaceContext(UseOnContext context) {
		super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.hitResult);
		this.relativePos = context.getClickedPos().relative(context.getClickedFace());
	}

	@Override
	public BlockPos getClickedPos() {
		return relativePos;
	}

	public boolean canPlace() {
		return getLevel().getBlockState(relativePos).isAir();
	}
}
