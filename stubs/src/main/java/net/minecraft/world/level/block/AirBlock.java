// Stand-in for the game (Minecraft): air.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class AirBlock extends Block {
	public AirBlock(BlockBehaviour.Properties p) {
		super(p.noCollission());
	}

	@Override
	public boolean isAir() {
		return true;
	}
}
