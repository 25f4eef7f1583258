// Stand-in for the game (Minecraft): sends a block entity's data to the client (inert).
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public record ClientboundBlockEntityDataPacket(BlockPos pos) implements Packet<ClientGamePacketListener> {
	/**
	 * Only the position is kept; the game's packet also carries the block entity type and its
	 * update tag.
	 */
	public static ClientboundBlockEntityDataPacket create(BlockEntity blockEntity) {
		return new ClientboundBlockEntityDataPacket(blockEntity.getBlockPos());
	}
}
