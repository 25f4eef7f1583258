// Stand-in for the game (Minecraft): the joined players: join (saved data, as SNBT in <run>/playerdata/<name>.json), leave, respawn.
package net.minecraft.server.players;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.client.ClientConsole;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	public int getPlayerCount() {
		return players.size();
	}

	public int getSimulationDistance() {
		// This stub always returns 10, where the game returns the server's configured simulation
		// distance.
		return 10;
	}

	@Nullable
	public ServerPlayer getPlayerByName(String name) {
		return players.stream().filter(p -> p.getScoreboardName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public PlayerAdvancements getPlayerAdvancements(ServerPlayer p) {
		PlayerAdvancements a = advancements.computeIfAbsent(p.getUUID(), u -> new PlayerAdvancements(p));
		a.setPlayer(p);
		return a;
	}

	private Path file(String name) {
		return server.getRunDir().resolve("playerdata").resolve(name + ".json");
	}

	// Joins a new player object: its saved data, its level, then the login event.
	public ServerPlayer join(String name) {
		ServerLevel spawn = server.overworld();
		ServerPlayer p = new ServerPlayer(server, spawn, name);
		BlockPos sp = spawn.getLevelData().getSpawnPos();
		p.snapTo(sp.getX() + 0.5, sp.getY(), sp.getZ() + 0.5);
		Path f = file(name);
		if (Files.isRegularFile(f)) {
			try {
				CompoundTag tag = TagParser.parseCompoundFully(JsonParser.parseString(Files.readString(f, StandardCharsets.UTF_8)).getAsJsonObject().get("nbt").getAsString());
				ServerLevel l = server.getLevel(Level.OVERWORLD);
				for (ServerLevel lv : server.getAllLevels())
					if (lv.dimension().location().toString().equals(tag.getStringOr("Dimension", "")))
						l = lv;
				p.setLevel(l);
				p.load(TagValueInput.create(ProblemReporter.DISCARDING, server.registryAccess(), tag));
				getPlayerAdvancements(p).load(tag, server.getAdvancements());
			} catch (IOException | RuntimeException e) {
				throw new IllegalStateException("Could not load " + f + ": " + e, e);
			}
		}
		place(p);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
		NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(p));
		return p;
	}

	private void place(ServerPlayer p) {
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(p, p.level(), false));
		p.serverLevel().addEntity(p);
		players.add(p);
		ClientConsole.playerJoined(p);
	}

	public void save(ServerPlayer p) {
		TagValueOutput out = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, server.registryAccess());
		p.saveWithoutId(out);
		CompoundTag tag = out.buildResult();
		tag.putString("Dimension", p.level().dimension().location().toString());
		getPlayerAdvancements(p).save(tag);
		Path f = file(p.getScoreboardName());
		try {
			Files.createDirectories(f.getParent());
			JsonObject j = new JsonObject();
			j.addProperty("nbt", tag.toString());
			Files.writeString(f, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(j), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	// Fires the logout events, saves the player and takes it out of its level.
	public void remove(ServerPlayer p) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
		NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(p));
		if (p.containerMenu != null)
			p.closeContainer();
		save(p);
		p.level().removeEntity(p, Entity.RemovalReason.UNLOADED_WITH_PLAYER);
		players.remove(p);
		ClientConsole.playerLeft();
	}

	// A new player object after death: what survives is copied, then the clone and respawn events.
	public ServerPlayer respawn(ServerPlayer old, boolean alive) {
		players.remove(old);
		old.level().removeEntity(old, Entity.RemovalReason.DISCARDED);
		ServerPlayer.RespawnConfig rc = old.getRespawnConfig();
		ServerLevel level = rc != null && server.getLevel(rc.dimension()) != null ? server.getLevel(rc.dimension()) : server.overworld();
		ServerPlayer p = new ServerPlayer(server, level, old.getScoreboardName());
		p.setId(old.getId());
		p.restoreFrom(old, alive);
		// The saved respawn position is used as it is, raised to the top motion-blocking block,
		// where the game first checks that the bed or anchor there is still valid.
		BlockPos pos = rc != null && level.dimension() == rc.dimension() ? rc.pos() : level.getLevelData().getSpawnPos();
		p.snapTo(pos.getX() + 0.5, Math.max(pos.getY(), level.getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ())), pos.getZ() + 0.5);
		place(p);
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(p, old, !alive));
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p, false));
		return p;
	}

	public void removeAll() {
		for (ServerPlayer p : new ArrayList<>(players))
			remove(p);
	}
}
