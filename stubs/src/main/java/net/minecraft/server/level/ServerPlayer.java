// Stand-in for the game (Minecraft): the server player: connection, game mode, menus, messages, respawn point, advancements, recipe book.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Locale;
import java.util.OptionalInt;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.client.ClientConsole;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec2;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends net.minecraft.world.entity.player.Player implements CommandSource {
	public final MinecraftServer server;
	public ServerGamePacketListenerImpl connection;
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	private ServerRecipeBook recipeBook = new ServerRecipeBook();
	@Nullable
	private RespawnConfig respawnConfig;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
		this.connection = new ServerGamePacketListenerImpl(server, new Connection(), this);
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	@Override
	public GameType gameMode() {
		return gameMode.getGameModeForPlayer();
	}

	public boolean setGameMode(GameType t) {
		return gameMode.changeGameModeForPlayer(t);
	}

	public PlayerAdvancements getAdvancements() {
		return server.getPlayerList().getPlayerAdvancements(this);
	}

	public ServerRecipeBook getRecipeBook() {
		return recipeBook;
	}

	// Unlocks each recipe the player does not know yet, printing it once.
	public int awardRecipesByKey(Collection<ResourceKey<Recipe<?>>> keys) {
		int n = 0;
		for (ResourceKey<Recipe<?>> k : keys)
			if (server.getRecipeManager().byKey(k).isPresent() && recipeBook.add(k)) {
				Main.print("[recipe] " + k.location());
				n++;
			}
		return n;
	}

	@Nullable
	public RespawnConfig getRespawnConfig() {
		return respawnConfig;
	}

	// ----- messages: only the joined player prints what it receives
	private boolean prints() {
		return server.getPlayerList().getPlayers().contains(this);
	}

	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
		// The message is only printed, and only for a player in the joined list, where the game
		// sends it to the client as a packet.
		if (prints())
			Main.print((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
	}

	@Override
	public void sendSystemMessage(Component message) {
		displayClientMessage(message, false);
	}

	public void sendSystemMessage(Component message, boolean overlay) {
		displayClientMessage(message, overlay);
	}

	@Override
	public boolean acceptsSuccess() {
		return true;
	}

	@Override
	public boolean acceptsFailure() {
		return true;
	}

	public CommandSourceStack createCommandSourceStack() {
		// Permission level is fixed at 4 in this stub, where the game uses the level the server
		// grants this player.
		return new CommandSourceStack(this, position(), new Vec2(getXRot(), getYRot()), serverLevel(), 4, getScoreboardName(), getDisplayName(), server, this);
	}

	// ----- menus
	@Override
	public OptionalInt openMenu(@Nullable MenuProvider provider) {
		return openMenu(provider, (Consumer<RegistryFriendlyByteBuf>) null);
	}

	@Override
	public OptionalInt openMenu(@Nullable MenuProvider provider, @Nullable Consumer<RegistryFriendlyByteBuf> extraData) {
		if (provider == null)
			return OptionalInt.empty();
		if (containerMenu != null)
			closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
		if (menu == null)
			return OptionalInt.empty();
		containerMenu = menu;
		ClientConsole.menuOpened(menu, provider.getDisplayName(), extraData);
		return OptionalInt.of(containerCounter);
	}

	public OptionalInt openMenu(@Nullable MenuProvider provider, BlockPos pos) {
		return openMenu(provider, buf -> buf.writeBlockPos(pos));
	}

	@Override
	public void closeContainer() {
		if (containerMenu == null)
			return;
		containerMenu.removed(this);
		containerMenu = null;
		ClientConsole.menuClosed();
	}

	// ----- travel between dimensions: the travel event first (may refuse), then the change event
	@Override
	public boolean teleportTo(ServerLevel to, double x, double y, double z, Set<Relative> relatives, float yRot, float xRot, boolean setCamera) {
		ResourceKey<Level> from = level().dimension();
		if (!super.teleportTo(to, x, y, z, relatives, yRot, xRot, setCamera))
			return false;
		if (from != to.dimension())
			NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, to.dimension()));
		return true;
	}

	// Copies what survives a death (or everything when alive) from the old player object.
	public void restoreFrom(ServerPlayer old, boolean alive) {
		if (alive || serverLevel().getGameRules().getBoolean(net.minecraft.world.level.GameRules.RULE_KEEPINVENTORY)) {
			inventory.replaceWith(old.inventory);
			experienceLevel = old.experienceLevel;
			totalExperience = old.totalExperience;
			experienceProgress = old.experienceProgress;
		}
		if (alive) {
			foodData = old.foodData;
			setHealth(old.getHealth());
		}
		AttachmentHolder.copyAttachments(old, this, !alive);
		old.getPersistentData().getCompound("PlayerPersisted").ifPresent(t -> getPersistentData().put("PlayerPersisted", t.copy()));
		recipeBook = old.recipeBook;
		respawnConfig = old.respawnConfig;
		setGameMode(old.gameMode());
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput out) {
		super.addAdditionalSaveData(out);
		out.putInt("playerGameType", gameMode().getId());
		out.putString("Recipes", String.join(",", recipeBook.getKnown().stream().map(k -> k.location().toString()).toList()));
		if (respawnConfig != null) {
			ValueOutput r = out.child("respawn");
			r.putString("dimension", respawnConfig.dimension().location().toString());
			r.putLong("pos", respawnConfig.pos().asLong());
			r.putFloat("angle", respawnConfig.angle());
			r.putBoolean("forced", respawnConfig.forced());
		}
	}

	@Override
	protected void readAdditionalSaveData(ValueInput in) {
		super.readAdditionalSaveData(in);
		// Here the id indexes the enum directly, so an id outside its range throws, where the
		// game's id lookup falls back to survival.
		setGameMode(GameType.values()[in.getIntOr("playerGameType", 0)]);
		for (String r : in.getStringOr("Recipes", "").split(","))
			if (!r.isEmpty())
				recipeBook.add(ResourceKey.create(Registries.RECIPE, ResourceLocation.parse(r)));
		in.child("respawn").ifPresent(r -> respawnConfig = new RespawnConfig(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(r.getStringOr("dimension", "minecraft:overworld"))),
				BlockPos.of(r.getLongOr("pos", 0)), r.getFloatOr("angle", 0), r.getBooleanOr("forced", false)));
	}

	public record RespawnConfig(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced) {
	}

	@Override
	public String toString() {
		return String.format(Locale.ROOT, "ServerPlayer['%s'/%d]", getScoreboardName(), getId());
	}
}
