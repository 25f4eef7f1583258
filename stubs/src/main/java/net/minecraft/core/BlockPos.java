// Stand-in for the game (Minecraft): block position.
package net.minecraft.core;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(Vec3i v) {
		this(v.getX(), v.getY(), v.getZ());
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
	}

	public static BlockPos containing(net.minecraft.core.Position p) {
		return containing(p.x(), p.y(), p.z());
	}

	public BlockPos offset(int dx, int dy, int dz) {
		return new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
	}

	public BlockPos relative(Direction d) {
		return offset(d.getStepX(), d.getStepY(), d.getStepZ());
	}

	public BlockPos below() {
		return offset(0, -1, 0);
	}

	public BlockPos immutable() {
		return this;
	}

	public long asLong() {
		return ((long) (getX() & 0x3FFFFFF) << 38) | ((long) (getZ() & 0x3FFFFFF) << 12) | (getY() & 0xFFF);
	}

	public static BlockPos of(long l) {
		return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38));
	}

	/**
	 * This builds every position up front as a new BlockPos, while the game's version iterates
	 * lazily and reuses one mutable position.
	 */
	public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
		java.util.List<BlockPos> l = new java.util.ArrayList<>();
		for (int x = Math.min(a.getX(), b.getX()); x <= Math.max(a.getX(), b.getX()); x++)
			for (int y = Math.min(a.getY(), b.getY()); y <= Math.max(a.getY(), b.getY()); y++)
				for (int z = Math.min(a.getZ(), b.getZ()); z <= Math.max(a.getZ(), b.getZ()); z++)
					l.add(new BlockPos(x, y, z));
		return l;
	}
}
