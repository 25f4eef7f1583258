// Stand-in for the game (Minecraft): reads a value from a buffer.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamDecoder<B, V> {
	V decode(B buf);
}
