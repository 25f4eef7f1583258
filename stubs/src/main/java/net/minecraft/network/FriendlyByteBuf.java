// Stand-in for the game (Minecraft): a growable byte buffer with the game's read/write helpers.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.TagParser;

public class FriendlyByteBuf {
	private byte[] data = new byte[64];
	private int writerIndex, readerIndex;

	private void ensure(int n) {
		if (writerIndex + n > data.length)
			data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n));
	}

	private int next() {
		if (readerIndex >= writerIndex)
			throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") exceeds writerIndex(" + writerIndex + ")");
		return data[readerIndex++] & 255;
	}

	public int readableBytes() {
		return writerIndex - readerIndex;
	}

	public FriendlyByteBuf writeByte(int b) {
		ensure(1);
		data[writerIndex++] = (byte) b;
		return this;
	}

	public FriendlyByteBuf writeBoolean(boolean b) {
		return writeByte(b ? 1 : 0);
	}

	public boolean readBoolean() {
		return next() != 0;
	}

	public FriendlyByteBuf writeInt(int v) {
		for (int s = 24; s >= 0; s -= 8)
			writeByte(v >>> s);
		return this;
	}

	public int readInt() {
		int v = 0;
		for (int i = 0; i < 4; i++)
			v = v << 8 | next();
		return v;
	}

	public FriendlyByteBuf writeLong(long v) {
		writeInt((int) (v >>> 32));
		return writeInt((int) v);
	}

	public long readLong() {
		return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL;
	}

	public FriendlyByteBuf writeFloat(float v) {
		return writeInt(Float.floatToIntBits(v));
	}

	public float readFloat() {
		return Float.intBitsToFloat(readInt());
	}

	public double readDouble() {
		return Double.longBitsToDouble(readLong());
	}

	public FriendlyByteBuf writeVarInt(int v) {
		while ((v & ~127) != 0) {
			writeByte(v & 127 | 128);
			v >>>= 7;
		}
		return writeByte(v);
	}

	/**
	 * There is no five-byte limit here, whereas the game throws on a longer VarInt.
	 */
	public int readVarInt() {
		int v = 0, shift = 0, b;
		do {
			b = next();
			v |= (b & 127) << shift;
			shift += 7;
		} while ((b & 128) != 0);
		return v;
	}

	public FriendlyByteBuf writeUtf(String s) {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		ensure(bytes.length);
		System.arraycopy(bytes, 0, data, writerIndex, bytes.length);
		writerIndex += bytes.length;
		return this;
	}

	public String readUtf() {
		int n = readVarInt();
		if (n > readableBytes())
			throw new IndexOutOfBoundsException("String longer than the buffer");
		String s = new String(data, readerIndex, n, StandardCharsets.UTF_8);
		readerIndex += n;
		return s;
	}

	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		// Three ints are written here, where the game writes one packed long.
		writeInt(pos.getX());
		writeInt(pos.getY());
		return writeInt(pos.getZ());
	}

	public BlockPos readBlockPos() {
		return new BlockPos(readInt(), readInt(), readInt());
	}

	public FriendlyByteBuf writeNbt(@Nullable Tag tag) {
		// This writes SNBT text behind a length prefix, with null as an empty string, where the
		// game writes binary NBT.
		return writeUtf(tag == null ? "" : tag.toString());
	}

	@Nullable
	public CompoundTag readNbt() {
		String s = readUtf();
		return s.isEmpty() ? null : TagParser.parseCompoundFully(s);
	}
}
