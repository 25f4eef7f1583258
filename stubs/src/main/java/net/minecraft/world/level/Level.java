// Stand-in for the game (Minecraft): a flat level (solid up to y=63, air above) with placed blocks and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public abstract class Level implements LevelAccessor, ILevelExtension {
	public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether"), END = key("the_end");
	public static final int SURFACE = 63;
	private final ResourceKey<Level> dimension;
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
	protected final RandomSource random = RandomSource.create();
	private final DamageSources damageSources = new DamageSources();
	private final ChunkSource chunkSource = new ChunkSource();
	protected long dayTime, gameTime;
	private boolean raining;
	private final LevelData levelData = new LevelData() {
		@Override
		public BlockPos getSpawnPos() {
			return new BlockPos(0, getHeight(Heightmap.Types.WORLD_SURFACE, 0, 0), 0);
		}

		@Override
		public long getGameTime() {
			return gameTime;
		}

		@Override
		public long getDayTime() {
			return dayTime;
		}

		@Override
		public boolean isHardcore() {
			return false;
		}

		@Override
		public boolean isRaining() {
			return raining;
		}

		@Override
		public void setRaining(boolean r) {
			raining = r;
		}
	};

	private static ResourceKey<Level> key(String id) {
		return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(id));
	}

	protected Level(ResourceKey<Level> dimension) {
		this.dimension = dimension;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	@Override
	public boolean isClientSide() {
		// This is always false in this stub, while the game's client levels return true.
		return false;
	}

	@Override
	@Nullable
	public MinecraftServer getServer() {
		return null;
	}

	@Override
	public RandomSource getRandom() {
		return random;
	}

	@Override
	public LevelData getLevelData() {
		return levelData;
	}

	public long getDayTime() {
		return dayTime;
	}

	public long getGameTime() {
		return gameTime;
	}

	public boolean isRaining() {
		return raining;
	}

	/**
	 * This uses fixed day-time bounds in the overworld only; the game derives it from sky
	 * darkening, which rain and thunder also change.
	 */
	public boolean isBrightOutside() {
		long t = Math.floorMod(dayTime, 24000L);
		return dimension == OVERWORLD && (t < 12542 || t >= 23460);
	}

	public Difficulty getDifficulty() {
		// This is fixed at NORMAL here; the game reads it from level data.
		return Difficulty.NORMAL;
	}

	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		return new DifficultyInstance(getDifficulty());
	}

	public DamageSources damageSources() {
		return damageSources;
	}

	@Override
	public RegistryAccess registryAccess() {
		return getServer() != null ? getServer().registryAccess() : RegistryAccess.EMPTY;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> Holder<T> holderOrThrow(ResourceKey<T> key) {
		// Only damage-type keys resolve here and any other key throws, whereas the game looks keys
		// up in its registries.
		if (key.isFor(Registries.DAMAGE_TYPE))
			return (Holder<T>) DamageTypes.holderOrThrow((ResourceKey<DamageType>) (Object) key);
		throw new IllegalStateException("Missing element " + key);
	}

	public Scoreboard getScoreboard() {
		MinecraftServer s = getServer() != null ? getServer() : ServerLifecycleHooks.getCurrentServer();
		return s != null ? s.getScoreboard() : new Scoreboard();
	}

	public GameRules getGameRules() {
		// Without a server this returns a fresh GameRules with default values each time, so
		// changes made to it are not kept.
		return getServer() != null ? getServer().getGameRules() : new GameRules();
	}

	// ----- blocks
	public int getMinY() {
		// This is fixed at -64 for every dimension here, while in the game the Nether and End
		// start at y 0.
		return -64;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		BlockState s = blocks.get(pos);
		if (s != null)
			return s;
		int y = pos.getY();
		if (y > SURFACE || y < getMinY())
			return Blocks.AIR.defaultBlockState();
		if (y == getMinY())
			return Blocks.BEDROCK.defaultBlockState();
		Block b = dimension == NETHER ? Blocks.NETHERRACK : dimension == END ? Blocks.END_STONE : y == SURFACE ? Blocks.GRASS_BLOCK : Blocks.STONE;
		return b.defaultBlockState();
	}

	/**
	 * The flags argument is ignored here; in the game it selects neighbour updates, client sync
	 * and similar side effects.
	 */
	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (old == state)
			return false;
		blocks.put(pos.immutable(), state);
		BlockEntity be = blockEntities.get(pos);
		if (old.getBlock() != state.getBlock()) {
			if (be != null) {
				be.setRemoved();
				blockEntities.remove(pos);
			}
			if (state.getBlock() instanceof EntityBlock eb && (be = eb.newBlockEntity(pos.immutable(), state)) != null) {
				be.setLevel(this);
				blockEntities.put(pos.immutable(), be);
			}
			state.onPlace(this, pos, old, false);
		} else if (be != null)
			be.setBlockState(state);
		return true;
	}

	public boolean removeBlock(BlockPos pos, boolean moving) {
		// This always sets air and ignores moving, while the game leaves any fluid that was in the
		// block, such as water.
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	@Override
	@Nullable
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/**
	 * The body is empty, so neighbouring blocks get no update, unlike in the game.
	 */
	public void updateNeighborsAt(BlockPos pos, Block block) {
	}

	/**
	 * The body is empty, so no change is sent to clients.
	 */
	public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState now, int flags) {
	}

	@Override
	public int getHeight(Heightmap.Types type, int x, int z) {
		int top = SURFACE;
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet())
			if (e.getKey().getX() == x && e.getKey().getZ() == z && !e.getValue().isAir())
				top = Math.max(top, e.getKey().getY());
		for (int y = top; y >= getMinY(); y--)
			if (!getBlockState(new BlockPos(x, y, z)).isAir())
				return y + 1;
		return getMinY();
	}

	@Override
	public ChunkSource getChunkSource() {
		return chunkSource;
	}

	// ----- entities
	@Override
	public boolean addFreshEntity(Entity e) {
		if (e.isRemoved() || NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this, false)).isCanceled())
			return false;
		addEntity(e);
		if (!(e instanceof Player))
			Main.print(String.format(Locale.ROOT, "[spawn] %s #%d %.2f %.2f %.2f", BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()), e.getId(), e.getX(), e.getY(), e.getZ()));
		return true;
	}

	public void addEntity(Entity e) {
		e.setLevel(this);
		entities.put(e.getId(), e);
	}

	public void removeEntity(Entity e, Entity.RemovalReason reason) {
		if (entities.remove(e.getId()) != null && !(e instanceof Player) && reason.shouldDestroy())
			Main.print("[remove] " + e);
	}

	@Nullable
	public Entity getEntity(int id) {
		return entities.get(id);
	}

	public List<Entity> getAllEntities() {
		return new ArrayList<>(entities.values());
	}

	@Override
	public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> l = new ArrayList<>();
		for (Entity e : entities.values())
			if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e))
				l.add(e);
		return l;
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box, Predicate<? super T> filter) {
		List<T> l = new ArrayList<>();
		for (Entity e : entities.values())
			if (cls.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(cls.cast(e)))
				l.add(cls.cast(e));
		return l;
	}

	@Override
	public List<? extends Player> players() {
		List<Player> l = new ArrayList<>();
		for (Entity e : entities.values())
			if (e instanceof Player p)
				l.add(p);
		return l;
	}

	// ----- effects seen or heard by the player
	@Override
	public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// This only prints the sound id; nothing is played, and position, volume and pitch are
		// ignored.
		printSound(sound);
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
		printSound(sound);
	}

	public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
		printSound(sound);
	}

	private static void printSound(@Nullable SoundEvent sound) {
		Main.print("[sound] " + (sound == null ? "null" : sound.location()));
	}

	@Override
	public void addParticle(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) {
		printParticle(p, 1);
	}

	protected static void printParticle(ParticleOptions p, int count) {
		Main.print("[particle] " + BuiltInRegistries.PARTICLE_TYPE.getKey(p.getType()) + " x" + count);
	}

	// Prints the explosion, hurts entities within twice the radius, and clears blocks inside the radius.
	public void explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		Main.print(String.format(Locale.ROOT, "[explosion] %.2f %.2f %.2f", x, y, z));
		Vec3 c = new Vec3(x, y, z);
		double r2 = radius * 2;
		for (Entity e : getEntities(null, new AABB(c, c).inflate(r2))) {
			double d = Math.sqrt(e.distanceToSqr(c)) / r2;
			if (d <= 1) {
				double impact = 1 - d;
				e.hurt(damageSources.explosion(source, source instanceof LivingEntity ? source : null), (float) ((impact * impact + impact) / 2 * 7 * r2 + 1));
				e.push(e.position().subtract(c).normalize().scale(impact));
			}
		}
		boolean breaks = interaction == ExplosionInteraction.BLOCK || interaction == ExplosionInteraction.TNT || interaction == ExplosionInteraction.MOB && getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING);
		if (breaks) {
			int r = Mth.ceil(radius);
			for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(x - r, y - r, z - r), BlockPos.containing(x + r, y + r, z + r))) {
				BlockState s = getBlockState(p);
				if (!s.isAir() && s.getBlock().properties().getExplosionResistance() < radius * 1.5f && Vec3.atCenterOf(p).distanceTo(c) <= radius * 0.75)
					removeBlock(p, false);
			}
		}
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT, TRIGGER
	}
}
