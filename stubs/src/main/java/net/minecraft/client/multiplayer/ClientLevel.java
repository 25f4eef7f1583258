// Stand-in for the game (Minecraft): the client level; not simulated, it reads blocks, entities, time and scores from the player's server level.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;

public class ClientLevel extends Level {
	/**
	 * Read on every call, so each query sees the player's server level as it is now, unlike
	 * Minecraft's client level, which keeps its own synced copy.
	 */
	private final Supplier<Level> server;

	public ClientLevel(Supplier<Level> server) {
		super(Level.OVERWORLD);
		this.server = server;
	}

	@Override
	public boolean isClientSide() {
		return true;
	}

	@Override
	public ResourceKey<Level> dimension() {
		return server.get().dimension();
	}

	@Override
	public LevelData getLevelData() {
		return server.get().getLevelData();
	}

	@Override
	public long getDayTime() {
		return server.get().getDayTime();
	}

	@Override
	public long getGameTime() {
		return server.get().getGameTime();
	}

	@Override
	public boolean isRaining() {
		return server.get().isRaining();
	}

	@Override
	public boolean isBrightOutside() {
		return server.get().isBrightOutside();
	}

	@Override
	public Scoreboard getScoreboard() {
		return server.get().getScoreboard();
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return server.get().getBlockState(pos);
	}

	@Override
	@Nullable
	public BlockEntity getBlockEntity(BlockPos pos) {
		return server.get().getBlockEntity(pos);
	}

	@Override
	public int getHeight(Heightmap.Types type, int x, int z) {
		return server.get().getHeight(type, x, z);
	}

	@Override
	public ChunkSource getChunkSource() {
		return server.get().getChunkSource();
	}

	@Override
	@Nullable
	public Entity getEntity(int id) {
		return server.get().getEntity(id);
	}

	@Override
	public List<Entity> getAllEntities() {
		return server.get().getAllEntities();
	}

	@Override
	public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
		return server.get().getEntities(except, box, filter);
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box, Predicate<? super T> filter) {
		return server.get().getEntitiesOfClass(cls, box, filter);
	}

	@Override
	public List<? extends Player> players() {
		return server.get().players();
	}
}
