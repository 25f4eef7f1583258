// Stand-in for the game (Minecraft): a server level: ticks its entities and block entities, sends particles, keeps saved data.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension);
		this.server = server;
		String dir = dimension == OVERWORLD ? "data" : "dimensions/" + dimension.location().getPath() + "/data";
		this.dataStorage = new DimensionDataStorage(server.getRunDir().resolve(dir));
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public RecipeManager recipeAccess() {
		return server.getRecipeManager();
	}

	@Override
	public GameRules getGameRules() {
		return server.getGameRules();
	}

	public void setDayTime(long t) {
		dayTime = t;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ServerPlayer> players() {
		return (List<ServerPlayer>) super.players();
	}

	/**
	 * Position, spread and speed are ignored in this stub, which only prints the particle and
	 * returns count, where the game sends the particles to nearby players and returns how many
	 * received them.
	 */
	public <T extends ParticleOptions> int sendParticles(T p, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		printParticle(p, count);
		return count;
	}

	/**
	 * The force and always flags are dropped here and have no effect.
	 */
	public <T extends ParticleOptions> int sendParticles(T p, boolean force, boolean always, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return sendParticles(p, x, y, z, count, dx, dy, dz, speed);
	}

	// Level tick events around the entity ticks (players included, on a snapshot), then block entities; the day advances by one.
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick(BooleanSupplier hasTime) {
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(hasTime, this));
		for (Entity e : getAllEntities()) {
			if (e.isRemoved() || e.level() != this || e.isPassenger())
				continue;
			if (NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(e)).isCanceled())
				continue;
			e.tick();
			for (Entity p : e.getPassengers())
				if (!p.isRemoved())
					p.rideTick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e));
		}
		for (BlockEntity be : new ArrayList<>(blockEntities.values()))
			if (!be.isRemoved() && be.getBlockState().getBlock() instanceof EntityBlock eb) {
				BlockEntityTicker t = eb.getTicker(this, be.getBlockState(), be.getType());
				if (t != null)
					t.tick(this, be.getBlockPos(), be.getBlockState(), be);
			}
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(hasTime, this));
		gameTime++;
		if (getGameRules().getBoolean(GameRules.RULE_DAYLIGHT))
			dayTime++;
	}
}
