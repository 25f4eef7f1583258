/*
 * Holds two sets of mod state and keeps clients in step with the server. Per-player values live in
 * a PlayerVariables attachment that is saved with the player and copied on death. World-wide
 * values live in a MapVariables saved-data object stored with the overworld. Server code changes
 * fields and calls markSyncDirty, and then the player's post-tick or the overworld's post-tick
 * serializes the whole set to NBT and sends it. The client reads each message back into its own
 * player's attachment or into MapVariables.clientSide. Logging in, respawning and changing
 * dimension also force an immediate resend of the player set.
 */
package net.mcreator.stellarcraft.network;

import net.mcreator.stellarcraft.StellarcraftMod;
import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.ValueIOSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber
public class StellarcraftModVariables {
	/**
	 * This deferred register holds the attachment types and must be registered with the mod's
	 * event bus for PLAYER_VARIABLES to resolve.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, StellarcraftMod.MODID);
	/**
	 * Saved with the entity and copied to the new player on respawn.
	 */
	public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables",
			() -> AttachmentType.serializable(() -> new PlayerVariables()).copyOnDeath().build());
	/**
	 * Shared by every level and neither saved nor synced.
	 */
	public static double EventStarfall_StarCount = 0;
	/**
	 * Like EventStarfall_StarCount, this is a plain static that starts at 0 whenever the class
	 * loads. Within one JVM, the same value is seen by every caller, server or client.
	 */
	public static double EventStarfall_TicksUntilNextStarBatch = 0;

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Both sync payloads are registered together during common setup, before any of the send
		// paths below can run.
		StellarcraftMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
		StellarcraftMod.addNetworkMessage(MapVariablesSyncMessage.TYPE, MapVariablesSyncMessage.STREAM_CODEC, MapVariablesSyncMessage::handleData);
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// A newly joined client receives both sets right away. MapVariables.get resolves the
		// overworld data whichever dimension the player logs into.
		if (event.getEntity() instanceof ServerPlayer player) {
			PlayerVariablesSyncMessage.send(player);
			// The map variables go only to the joining player. Everyone else already holds them
			// from earlier broadcasts.
			PacketDistributor.sendToPlayer(player, new MapVariablesSyncMessage(MapVariables.get(player.level()).save(new CompoundTag())));
		}
	}

	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		// copyOnDeath carries the server data over to the new player entity. Resending makes the
		// client's new player object get the same values.
		if (event.getEntity() instanceof ServerPlayer player)
			PlayerVariablesSyncMessage.send(player);
	}

	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		// A dimension change also replaces the client's player object, so the full set is pushed
		// again.
		if (event.getEntity() instanceof ServerPlayer player)
			PlayerVariablesSyncMessage.send(player);
	}

	@SubscribeEvent
	public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
		// The check runs after every server player tick but sends only when the flag is set. Ten
		// markSyncDirty calls within one tick therefore produce a single packet at the end of that
		// tick.
		if (event.getEntity() instanceof ServerPlayer player && player.getData(PLAYER_VARIABLES)._syncDirty)
			PlayerVariablesSyncMessage.send(player);
	}

	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		// Only the overworld handles this. With three dimensions ticking, the other two skip it,
		// so a change is broadcast once rather than three times.
		if (event.getLevel() instanceof ServerLevel level && level.dimension() == Level.OVERWORLD) {
			MapVariables mapVariables = MapVariables.get(level);
			if (mapVariables._syncDirty) {
				PacketDistributor.sendToAllPlayers(new MapVariablesSyncMessage(mapVariables.save(new CompoundTag())));
				// This clears only the send flag. The saved-data dirty flag set by setDirty is
				// left for world saving.
				mapVariables._syncDirty = false;
			}
		}
	}

	/**
	 * Per-player values, all stored as doubles or booleans. Every field must appear in both
	 * serialize and deserialize under the same key, or it will not persist or sync.
	 */
	public static class PlayerVariables implements ValueIOSerializable {
		boolean _syncDirty = false;
		public double Player_Level = 0;
		public double Player_Expirience = 0;
		/**
		 * The default is read from the server configuration each time a new PlayerVariables is
		 * constructed, for example for a brand-new player.
		 */
		public double Player_Expirience_Max = ServerConfingurationConfiguration.FIRST_REQUIRED_SPARKS_FOR_RADIANCE.get();
		public double Player_Upgrade_Available_Count = 0;
		public double Player_Use_Upgrade_Count = 0;
		public double Upgrade_Player_Health_Level = 0;
		public double Upgrade_Player_Damage_Level = 0;
		public double Upgrade_Player_Stamina_Level = 0;
		public double Upgrade_Player_Stamina_Regeneration_Level = 0;
		public double Upgrade_Player_Intelligence_Level = 0;
		public double Upgrade_KnowledgeCodex_Intelligence = 0;
		public double StellarBook_Intelligence_Count_Upgrades = 0;
		public double Social_Upgrade_OrbMastery_Level = 0;
		public double Social_Upgrade_RichVeins_Level = 0;
		public double Social_Upgrade_CriticalStrike_Level = 0;
		public double Social_Upgrade_Preservation_Level = 0;
		public double Social_Upgrade_Meditation_Level = 0;
		public double Social_Upgrade_LootingInstinct_Level = 0;
		public double Social_Upgrade_Momentum_Level = 0;
		public double Social_Upgrade_ReinforcedSkin_Level = 0;
		public double Social_Upgrade_Lifesteal_Level = 0;
		public double Social_Upgrade_SecondChance_Level = 0;
		public double Social_Upgrade_BloodRush_Level = 0;
		public double Social_Upgrade_FastRecovery_Level = 0;
		/**
		 * Like Player_Expirience_Max, the starting stamina is taken from configuration when the
		 * object is constructed.
		 */
		public double Player_Stamina_value = ServerConfingurationConfiguration.PLAYER_BASE_STAMINA.get();
		public double Player_Stamina_value_max = 0;
		public double Stamina_Regeneration = 0;
		public double Player_Stamina_tick_for_regen = 0;
		/**
		 * These two start at 1 rather than 0, and a save or packet that lacks them keeps that 1.
		 */
		public double Player_Health_Corruption_End_Dimension = 1;
		public double Player_Stamina_Corruption_End_Dimension = 1;
		public double Player_Regeneration_Tick_for_FastRecovery = 0;
		public double Player_Running_Tick_for_Momentum = 0;
		public double Player_Attack_Tick_for_BloodRush = 0;
		public double Player_Attack_Count_for_BloodRush = 0;
		public double Player_Kill_Mobs_Count = 0;
		public double EventStarfall_StarInterval = 0;
		public boolean Player_Stamina_Fatigue_bool = false;
		public boolean Player_Stamina_IsJump = false;
		public boolean BossSystem_PlayerDeathForBoss = false;
		public boolean starfall_music_active = false;

		/**
		 * The keys are the field names exactly. The same keys are read in deserialize and carried
		 * whole in PlayerVariablesSyncMessage.
		 */
		@Override
		public void serialize(ValueOutput output) {
			output.putDouble("Player_Level", Player_Level);
			output.putDouble("Player_Expirience", Player_Expirience);
			output.putDouble("Player_Expirience_Max", Player_Expirience_Max);
			output.putDouble("Player_Upgrade_Available_Count", Player_Upgrade_Available_Count);
			output.putDouble("Player_Use_Upgrade_Count", Player_Use_Upgrade_Count);
			output.putDouble("Upgrade_Player_Health_Level", Upgrade_Player_Health_Level);
			output.putDouble("Upgrade_Player_Damage_Level", Upgrade_Player_Damage_Level);
			output.putDouble("Upgrade_Player_Stamina_Level", Upgrade_Player_Stamina_Level);
			output.putDouble("Upgrade_Player_Stamina_Regeneration_Level", Upgrade_Player_Stamina_Regeneration_Level);
			output.putDouble("Upgrade_Player_Intelligence_Level", Upgrade_Player_Intelligence_Level);
			output.putDouble("Upgrade_KnowledgeCodex_Intelligence", Upgrade_KnowledgeCodex_Intelligence);
			output.putDouble("StellarBook_Intelligence_Count_Upgrades", StellarBook_Intelligence_Count_Upgrades);
			output.putDouble("Social_Upgrade_OrbMastery_Level", Social_Upgrade_OrbMastery_Level);
			output.putDouble("Social_Upgrade_RichVeins_Level", Social_Upgrade_RichVeins_Level);
			output.putDouble("Social_Upgrade_CriticalStrike_Level", Social_Upgrade_CriticalStrike_Level);
			output.putDouble("Social_Upgrade_Preservation_Level", Social_Upgrade_Preservation_Level);
			output.putDouble("Social_Upgrade_Meditation_Level", Social_Upgrade_Meditation_Level);
			output.putDouble("Social_Upgrade_LootingInstinct_Level", Social_Upgrade_LootingInstinct_Level);
			output.putDouble("Social_Upgrade_Momentum_Level", Social_Upgrade_Momentum_Level);
			output.putDouble("Social_Upgrade_ReinforcedSkin_Level", Social_Upgrade_ReinforcedSkin_Level);
			output.putDouble("Social_Upgrade_Lifesteal_Level", Social_Upgrade_Lifesteal_Level);
			output.putDouble("Social_Upgrade_SecondChance_Level", Social_Upgrade_SecondChance_Level);
			output.putDouble("Social_Upgrade_BloodRush_Level", Social_Upgrade_BloodRush_Level);
			output.putDouble("Social_Upgrade_FastRecovery_Level", Social_Upgrade_FastRecovery_Level);
			output.putDouble("Player_Stamina_value", Player_Stamina_value);
			output.putDouble("Player_Stamina_value_max", Player_Stamina_value_max);
			output.putDouble("Stamina_Regeneration", Stamina_Regeneration);
			output.putDouble("Player_Stamina_tick_for_regen", Player_Stamina_tick_for_regen);
			output.putDouble("Player_Health_Corruption_End_Dimension", Player_Health_Corruption_End_Dimension);
			output.putDouble("Player_Stamina_Corruption_End_Dimension", Player_Stamina_Corruption_End_Dimension);
			output.putDouble("Player_Regeneration_Tick_for_FastRecovery", Player_Regeneration_Tick_for_FastRecovery);
			output.putDouble("Player_Running_Tick_for_Momentum", Player_Running_Tick_for_Momentum);
			output.putDouble("Player_Attack_Tick_for_BloodRush", Player_Attack_Tick_for_BloodRush);
			output.putDouble("Player_Attack_Count_for_BloodRush", Player_Attack_Count_for_BloodRush);
			output.putDouble("Player_Kill_Mobs_Count", Player_Kill_Mobs_Count);
			output.putDouble("EventStarfall_StarInterval", EventStarfall_StarInterval);
			output.putBoolean("Player_Stamina_Fatigue_bool", Player_Stamina_Fatigue_bool);
			output.putBoolean("Player_Stamina_IsJump", Player_Stamina_IsJump);
			output.putBoolean("BossSystem_PlayerDeathForBoss", BossSystem_PlayerDeathForBoss);
			output.putBoolean("starfall_music_active", starfall_music_active);
		}

		@Override
		public void deserialize(ValueInput input) {
			// Each read falls back to the field's current value, so a missing key leaves the field
			// unchanged. For example, an older save without "Player_Kill_Mobs_Count" keeps the
			// constructor's 0.
			Player_Level = input.getDoubleOr("Player_Level", Player_Level);
			Player_Expirience = input.getDoubleOr("Player_Expirience", Player_Expirience);
			Player_Expirience_Max = input.getDoubleOr("Player_Expirience_Max", Player_Expirience_Max);
			Player_Upgrade_Available_Count = input.getDoubleOr("Player_Upgrade_Available_Count", Player_Upgrade_Available_Count);
			Player_Use_Upgrade_Count = input.getDoubleOr("Player_Use_Upgrade_Count", Player_Use_Upgrade_Count);
			Upgrade_Player_Health_Level = input.getDoubleOr("Upgrade_Player_Health_Level", Upgrade_Player_Health_Level);
			Upgrade_Player_Damage_Level = input.getDoubleOr("Upgrade_Player_Damage_Level", Upgrade_Player_Damage_Level);
			Upgrade_Player_Stamina_Level = input.getDoubleOr("Upgrade_Player_Stamina_Level", Upgrade_Player_Stamina_Level);
			Upgrade_Player_Stamina_Regeneration_Level = input.getDoubleOr("Upgrade_Player_Stamina_Regeneration_Level", Upgrade_Player_Stamina_Regeneration_Level);
			Upgrade_Player_Intelligence_Level = input.getDoubleOr("Upgrade_Player_Intelligence_Level", Upgrade_Player_Intelligence_Level);
			Upgrade_KnowledgeCodex_Intelligence = input.getDoubleOr("Upgrade_KnowledgeCodex_Intelligence", Upgrade_KnowledgeCodex_Intelligence);
			StellarBook_Intelligence_Count_Upgrades = input.getDoubleOr("StellarBook_Intelligence_Count_Upgrades", StellarBook_Intelligence_Count_Upgrades);
			Social_Upgrade_OrbMastery_Level = input.getDoubleOr("Social_Upgrade_OrbMastery_Level", Social_Upgrade_OrbMastery_Level);
			Social_Upgrade_RichVeins_Level = input.getDoubleOr("Social_Upgrade_RichVeins_Level", Social_Upgrade_RichVeins_Level);
			Social_Upgrade_CriticalStrike_Level = input.getDoubleOr("Social_Upgrade_CriticalStrike_Level", Social_Upgrade_CriticalStrike_Level);
			Social_Upgrade_Preservation_Level = input.getDoubleOr("Social_Upgrade_Preservation_Level", Social_Upgrade_Preservation_Level);
			Social_Upgrade_Meditation_Level = input.getDoubleOr("Social_Upgrade_Meditation_Level", Social_Upgrade_Meditation_Level);
			Social_Upgrade_LootingInstinct_Level = input.getDoubleOr("Social_Upgrade_LootingInstinct_Level", Social_Upgrade_LootingInstinct_Level);
			Social_Upgrade_Momentum_Level = input.getDoubleOr("Social_Upgrade_Momentum_Level", Social_Upgrade_Momentum_Level);
			Social_Upgrade_ReinforcedSkin_Level = input.getDoubleOr("Social_Upgrade_ReinforcedSkin_Level", Social_Upgrade_ReinforcedSkin_Level);
			Social_Upgrade_Lifesteal_Level = input.getDoubleOr("Social_Upgrade_Lifesteal_Level", Social_Upgrade_Lifesteal_Level);
			Social_Upgrade_SecondChance_Level = input.getDoubleOr("Social_Upgrade_SecondChance_Level", Social_Upgrade_SecondChance_Level);
			Social_Upgrade_BloodRush_Level = input.getDoubleOr("Social_Upgrade_BloodRush_Level", Social_Upgrade_BloodRush_Level);
			Social_Upgrade_FastRecovery_Level = input.getDoubleOr("Social_Upgrade_FastRecovery_Level", Social_Upgrade_FastRecovery_Level);
			Player_Stamina_value = input.getDoubleOr("Player_Stamina_value", Player_Stamina_value);
			Player_Stamina_value_max = input.getDoubleOr("Player_Stamina_value_max", Player_Stamina_value_max);
			Stamina_Regeneration = input.getDoubleOr("Stamina_Regeneration", Stamina_Regeneration);
			Player_Stamina_tick_for_regen = input.getDoubleOr("Player_Stamina_tick_for_regen", Player_Stamina_tick_for_regen);
			Player_Health_Corruption_End_Dimension = input.getDoubleOr("Player_Health_Corruption_End_Dimension", Player_Health_Corruption_End_Dimension);
			Player_Stamina_Corruption_End_Dimension = input.getDoubleOr("Player_Stamina_Corruption_End_Dimension", Player_Stamina_Corruption_End_Dimension);
			Player_Regeneration_Tick_for_FastRecovery = input.getDoubleOr("Player_Regeneration_Tick_for_FastRecovery", Player_Regeneration_Tick_for_FastRecovery);
			Player_Running_Tick_for_Momentum = input.getDoubleOr("Player_Running_Tick_for_Momentum", Player_Running_Tick_for_Momentum);
			Player_Attack_Tick_for_BloodRush = input.getDoubleOr("Player_Attack_Tick_for_BloodRush", Player_Attack_Tick_for_BloodRush);
			Player_Attack_Count_for_BloodRush = input.getDoubleOr("Player_Attack_Count_for_BloodRush", Player_Attack_Count_for_BloodRush);
			Player_Kill_Mobs_Count = input.getDoubleOr("Player_Kill_Mobs_Count", Player_Kill_Mobs_Count);
			EventStarfall_StarInterval = input.getDoubleOr("EventStarfall_StarInterval", EventStarfall_StarInterval);
			Player_Stamina_Fatigue_bool = input.getBooleanOr("Player_Stamina_Fatigue_bool", Player_Stamina_Fatigue_bool);
			Player_Stamina_IsJump = input.getBooleanOr("Player_Stamina_IsJump", Player_Stamina_IsJump);
			BossSystem_PlayerDeathForBoss = input.getBooleanOr("BossSystem_PlayerDeathForBoss", BossSystem_PlayerDeathForBoss);
			starfall_music_active = input.getBooleanOr("starfall_music_active", starfall_music_active);
		}

		/**
		 * Cheap: only sets a flag; the server sends the variables to their player once, at the end of
		 * that player's tick.
		 */
		public void markSyncDirty() {
			_syncDirty = true;
		}
	}

	/**
	 * Carries the complete player set as one NBT tag, from the server to that player's client
	 * only.
	 */
	public record PlayerVariablesSyncMessage(CompoundTag data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(StellarcraftMod.MODID, "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data),
				(RegistryFriendlyByteBuf buffer) -> new PlayerVariablesSyncMessage(buffer.readNbt()));

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		static void send(ServerPlayer player) {
			PlayerVariables vars = player.getData(PLAYER_VARIABLES);
			// The output carries the player's registry access. DISCARDING means any problems met
			// while writing are dropped silently.
			TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, player.registryAccess());
			vars.serialize(output);
			// The flag is cleared here so that login, respawn and dimension-change sends also
			// satisfy a pending dirty flag, and the next player tick does not send again.
			vars._syncDirty = false;
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(output.buildResult()));
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Only clientbound messages with a decoded tag are applied. A null tag is ignored
			// instead of being deserialized.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				context.enqueueWork(() -> {
					Player player = context.player();
					// The client's own player attachment is updated in place. Because serialize
					// writes every key, every field is replaced.
					player.getData(PLAYER_VARIABLES).deserialize(TagValueInput.create(ProblemReporter.DISCARDING, player.registryAccess(), message.data));
				});
			}
		}
	}

	/**
	 * World-wide values held as one saved-data object. The server instance lives in overworld
	 * storage, and the client keeps a separate mirror in clientSide.
	 */
	public static class MapVariables extends SavedData {
		/**
		 * The id names the stored data. New data comes from the no-argument constructor, and
		 * loading or saving passes through read and save by way of a CompoundTag codec.
		 */
		public static final SavedDataType<MapVariables> TYPE = new SavedDataType<>("stellarcraft_mapvars", MapVariables::new,
				CompoundTag.CODEC.xmap(tag -> new MapVariables().read(tag), mapVariables -> mapVariables.save(new CompoundTag())), null);
		/**
		 * The client's copy, kept up to date by MapVariablesSyncMessage.
		 */
		static MapVariables clientSide = new MapVariables();
		/**
		 * This flag is separate from SavedData's own dirty flag: setDirty drives writing to disk,
		 * while this flag drives the broadcast in onWorldTick.
		 */
		boolean _syncDirty = false;
		public boolean EventStarfall_Active = false;
		public boolean EventStarfall_InNextNight = false;
		/**
		 * The default of 1 matches the fallback used in read, so fresh data and data that lacks
		 * the key agree.
		 */
		public double EventStarfall_Level = 1;
		public boolean RadianceListActive = false;
		public boolean BossSystem_EnderDragonDeath = false;

		/**
		 * Unlike PlayerVariables, missing keys here fall back to fixed defaults, not to the
		 * current values. On the client, a tag without "EventStarfall_Active" therefore sets it
		 * back to false.
		 */
		MapVariables read(CompoundTag nbt) {
			EventStarfall_Active = nbt.getBooleanOr("EventStarfall_Active", false);
			EventStarfall_InNextNight = nbt.getBooleanOr("EventStarfall_InNextNight", false);
			EventStarfall_Level = nbt.getDoubleOr("EventStarfall_Level", 1);
			RadianceListActive = nbt.getBooleanOr("RadianceListActive", false);
			BossSystem_EnderDragonDeath = nbt.getBooleanOr("BossSystem_EnderDragonDeath", false);
			return this;
		}

		/**
		 * The fields are written into the given tag and the same tag is returned. Both the disk
		 * codec and the sync messages call this with a new empty tag.
		 */
		CompoundTag save(CompoundTag nbt) {
			nbt.putBoolean("EventStarfall_Active", EventStarfall_Active);
			nbt.putBoolean("EventStarfall_InNextNight", EventStarfall_InNextNight);
			nbt.putDouble("EventStarfall_Level", EventStarfall_Level);
			nbt.putBoolean("RadianceListActive", RadianceListActive);
			nbt.putBoolean("BossSystem_EnderDragonDeath", BossSystem_EnderDragonDeath);
			return nbt;
		}

		/**
		 * Marks the world's data for saving and sends it to every player at the end of the
		 * overworld's tick.
		 */
		public void markSyncDirty() {
			// Both flags are needed: without setDirty the change may not be saved, and without
			// _syncDirty clients are not told.
			this.setDirty();
			this._syncDirty = true;
		}

		/**
		 * One instance for the whole world, kept with the overworld's data; never null.
		 */
		public static MapVariables get(LevelAccessor world) {
			// On the server, whichever level is passed, the overworld's storage is used: a nether
			// level and the overworld return the same object. computeIfAbsent creates and stores a
			// fresh instance the first time.
			if (world instanceof ServerLevelAccessor serverLevelAcc)
				return serverLevelAcc.getLevel().getServer().getLevel(Level.OVERWORLD).getDataStorage().computeIfAbsent(TYPE);
			return clientSide;
		}
	}

	/**
	 * Carries the full world-wide set as NBT from the server to clients, both as a broadcast and
	 * to a single player at login.
	 */
	public record MapVariablesSyncMessage(CompoundTag data) implements CustomPacketPayload {
		public static final Type<MapVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(StellarcraftMod.MODID, "map_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, MapVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, MapVariablesSyncMessage message) -> buffer.writeNbt(message.data),
				(RegistryFriendlyByteBuf buffer) -> new MapVariablesSyncMessage(buffer.readNbt()));

		@Override
		public Type<MapVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final MapVariablesSyncMessage message, final IPayloadContext context) {
			// The data is read into the existing clientSide object rather than a new one, so code
			// holding that reference sees the update. A null tag is skipped.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null)
				context.enqueueWork(() -> MapVariables.clientSide.read(message.data));
		}
	}
}
