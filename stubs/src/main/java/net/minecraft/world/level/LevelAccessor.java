// Stand-in for the game (Minecraft): the view of a level that procedures use.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor {
	boolean isClientSide();

	BlockState getBlockState(BlockPos pos);

	boolean setBlock(BlockPos pos, BlockState state, int flags);

	@Nullable
	BlockEntity getBlockEntity(BlockPos pos);

	boolean addFreshEntity(Entity e);

	List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter);

	default List<Entity> getEntities(@Nullable Entity except, AABB box) {
		return getEntities(except, box, e -> true);
	}

	<T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box, Predicate<? super T> filter);

	default <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box) {
		return getEntitiesOfClass(cls, box, e -> true);
	}

	List<? extends Player> players();

	void addParticle(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz);

	void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	LevelData getLevelData();

	default long dayTime() {
		return getLevelData().getDayTime();
	}

	@Nullable
	MinecraftServer getServer();

	RandomSource getRandom();

	int getHeight(Heightmap.Types type, int x, int z);

	default boolean canSeeSkyFromBelowWater(BlockPos pos) {
		// This only compares y with the motion-blocking height; below sea level the game also
		// walks up through water and non-opaque blocks.
		return pos.getY() >= getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ());
	}

	ChunkSource getChunkSource();

	RegistryAccess registryAccess();

	<T> Holder<T> holderOrThrow(ResourceKey<T> key);
}
