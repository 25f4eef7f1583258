// Stand-in for the game (Minecraft): a level event (sound or effect) for the client (inert).
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;

public record ClientboundLevelEventPacket(int type, BlockPos pos, int data, boolean globalEvent) implements Packet<ClientGamePacketListener> {
}
