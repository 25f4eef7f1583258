// Stand-in for the game (Minecraft): the integrated server: mod loading, data, the three levels, the player, the tick loop.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.advancements.ServerAdvancementManager;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.neoforge.client.event.RecipesReceivedEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	private final Path runDir;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final GameRules gameRules = new GameRules();
	private final Scoreboard scoreboard = new Scoreboard();
	private RecipeManager recipeManager;
	private ServerAdvancementManager advancements;
	private Commands commands;
	private Thread thread;
	private int tickCount;

	public MinecraftServer(Path runDir) {
		this.runDir = runDir;
	}

	// The start in the game's order; joins the player and returns it.
	public ServerPlayer start(String playerName) {
		// The calling thread is taken as the server thread; the game runs its server on a thread
		// of its own.
		thread = Thread.currentThread();
		ModLoader.load();
		ServerLifecycleHooks.setCurrentServer(this);
		ConfigTracker.loadServerConfigs(runDir.resolve("serverconfig"));
		TagLoader.loadAll();
		recipeManager = RecipeManager.load();
		DamageTypes.load();
		advancements = new ServerAdvancementManager();
		Entity.resetIds();
		for (ResourceKey<Level> k : java.util.List.of(Level.OVERWORLD, Level.NETHER, Level.END))
			levels.put(k, new ServerLevel(this, k));
		commands = new Commands();
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
		ServerPlayer p = playerList.join(playerName);
		syncData(p);
		return p;
	}

	public void syncData(ServerPlayer p) {
		OnDatapackSyncEvent sync = NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(playerList, p));
		NeoForge.EVENT_BUS.post(new RecipesReceivedEvent(sync.getRecipeTypes(), recipeManager.recipeMap()));
	}

	public void stop() {
		playerList.removeAll();
		for (ServerLevel l : levels.values())
			l.getDataStorage().saveAndJoin();
		ServerLifecycleHooks.setCurrentServer(null);
	}

	// One server tick: server, level (entities) and client tick events, then open menus send their changes.
	public void tickServer() {
		// Ticks only when called, with time always left, and also ticks the client, which the
		// game's server tick never does.
		BooleanSupplier hasTime = () -> true;
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTime, this));
		for (ServerLevel l : levels.values())
			l.tick(hasTime);
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTime, this));
		tickCount++;
		Minecraft.getInstance().tick();
		for (ServerPlayer p : playerList.getPlayers())
			if (p.containerMenu != null)
				p.containerMenu.broadcastChanges();
	}

	public Path getRunDir() {
		return runDir;
	}

	public boolean isSameThread() {
		return Thread.currentThread() == thread;
	}

	@Nullable
	public ServerLevel getLevel(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return levels.values();
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public int getPlayerCount() {
		return playerList.getPlayerCount();
	}

	public GameRules getGameRules() {
		return gameRules;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public RecipeManager getRecipeManager() {
		return recipeManager;
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	public Commands getCommands() {
		return commands;
	}

	public RegistryAccess registryAccess() {
		// Always the empty registry access, unlike the game, which returns the server's loaded
		// registries.
		return RegistryAccess.EMPTY;
	}
}
