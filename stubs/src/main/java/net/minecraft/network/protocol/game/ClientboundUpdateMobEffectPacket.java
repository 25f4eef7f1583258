// Stand-in for the game (Minecraft): sends an entity's mob effect to the client (inert).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffectInstance;

public record ClientboundUpdateMobEffectPacket(int entityId, MobEffectInstance effect, boolean blend) implements Packet<ClientGamePacketListener> {
}
