/*
 * Entry point of the mod. The constructor attaches each content registry to the mod event bus,
 * registers the server config and adds two listeners. Network messages collect in a static map
 * through addNetworkMessage, which must run before the payload registration event.
 * registerNetworking then registers every collected message for both directions and closes the map
 * to new entries. queueServerWork and tick form a delayed-task queue: work added on the server
 * thread is counted down once at the end of each server tick and runs when its count reaches zero.
 */
package net.mcreator.stellarcraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.init.StellarcraftModBlockEntities;
import net.mcreator.stellarcraft.init.StellarcraftModBlocks;
import net.mcreator.stellarcraft.init.StellarcraftModEntities;
import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.init.StellarcraftModMenus;
import net.mcreator.stellarcraft.init.StellarcraftModMobEffects;
import net.mcreator.stellarcraft.init.StellarcraftModParticleTypes;
import net.mcreator.stellarcraft.init.StellarcraftModSounds;
import net.mcreator.stellarcraft.init.StellarcraftModTabs;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

@Mod("stellarcraft")
public class StellarcraftMod {
	public static final String MODID = "stellarcraft";

	public StellarcraftMod(IEventBus modEventBus, ModContainer modContainer) {
		// The recipe registers are left out: StellarcraftModRecipeTypes attaches them itself.
		StellarcraftModSounds.REGISTRY.register(modEventBus);
		StellarcraftModBlocks.REGISTRY.register(modEventBus);
		StellarcraftModBlockEntities.REGISTRY.register(modEventBus);
		StellarcraftModItems.REGISTRY.register(modEventBus);
		StellarcraftModEntities.REGISTRY.register(modEventBus);
		StellarcraftModTabs.REGISTRY.register(modEventBus);
		StellarcraftModMobEffects.REGISTRY.register(modEventBus);
		StellarcraftModParticleTypes.REGISTRY.register(modEventBus);
		StellarcraftModMenus.REGISTRY.register(modEventBus);
		StellarcraftModVariables.ATTACHMENT_TYPES.register(modEventBus);
		modContainer.registerConfig(ModConfig.Type.SERVER, ServerConfingurationConfiguration.SPEC);
		// The payload registration event fires on the mod bus, so that listener goes there. Server
		// ticks arrive on the game bus, NeoForge.EVENT_BUS.
		modEventBus.addListener(this::registerNetworking);
		NeoForge.EVENT_BUS.addListener(this::tick);
	}

	/**
	 * Set once registerNetworking has run. After that addNetworkMessage throws, because an entry
	 * added later would never reach the registrar.
	 */
	private static boolean networkingRegistered = false;
	/**
	 * Keyed by payload type, so adding the same type twice keeps only the last codec and handler.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new ConcurrentHashMap<>();

	/**
	 * Pairs a codec with its handler. The shared T ties both to the same payload type.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// The wildcard map type loses the link between each id's T and its message's T, so raw
		// casts are needed here. addNetworkMessage always builds entries with matching types.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		networkingRegistered = true;
	}

	/**
	 * Used only on the server thread: queueServerWork drops calls from other threads, and tick
	 * runs on the server tick event.
	 */
	private static final List<WorkItem> workQueue = new ArrayList<>();

	private static class WorkItem {
		final Runnable action;
		/**
		 * Remaining server ticks. It is decremented once per tick, and the item runs when it
		 * reaches zero or less.
		 */
		int ticks;

		WorkItem(Runnable action, int ticks) {
			this.action = action;
			this.ticks = ticks;
		}
	}

	/**
	 * Runs the action on the server thread after the given number of server ticks (0 runs it at the
	 * end of the current tick). Calls made off the server thread are dropped.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server != null && server.isSameThread())
			workQueue.add(new WorkItem(action, tick));
	}

	private void tick(ServerTickEvent.Post event) {
		List<WorkItem> actions = new ArrayList<>();
		for (WorkItem work : new ArrayList<>(workQueue)) {
			// The decrement comes before the test. Work queued with 2 during tick N drops to 1 at
			// the end of N and runs at the end of N+1. A count of 0 or less runs at the end of the
			// tick it was queued in.
			work.ticks--;
			if (work.ticks <= 0)
				actions.add(work);
		}
		// Due items leave the queue before any runs. Work queued by a running action lands in
		// workQueue after this point and is first counted down on the next tick.
		workQueue.removeAll(actions);
		// Due actions run in the order they were queued.
		actions.forEach(e -> e.action.run());
	}
}
