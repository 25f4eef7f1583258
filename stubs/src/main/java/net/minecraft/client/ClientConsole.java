// Stand-in for the game (Minecraft): the client side of the console verbs (screens, keys, HUD, tooltips, tabs, JEI).
package net.minecraft.client;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;

import mezz.jei.library.JeiRunner;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerScoreEntry;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

public class ClientConsole {
	private static Minecraft mc() {
		return Minecraft.getInstance();
	}

	public static void playerJoined(ServerPlayer player) {
		Minecraft mc = mc();
		if (mc.player instanceof LocalPlayer local) {
			local.copyFrom(player);
			return;
		}
		mc.level = new ClientLevel(() -> server().level());
		mc.player = new LocalPlayer(mc.level, player);
	}

	public static void playerLeft() {
		mc().setScreen(null);
		mc().player = null;
		mc().level = null;
	}

	private static Player server() {
		return mc().player instanceof LocalPlayer local ? local.serverPlayer() : mc().player;
	}

	private static void refresh() {
		if (mc().player instanceof LocalPlayer local)
			local.copyFrom(local.serverPlayer());
	}

	// The client builds its own menu through the menu type, from the extra data the server wrote, as the game does.
	public static void menuOpened(AbstractContainerMenu menu, Component title, @Nullable Consumer<RegistryFriendlyByteBuf> extraData) {
		refresh();
		if (mc().player instanceof LocalPlayer local) {
			RegistryFriendlyByteBuf buf = null;
			if (extraData != null) {
				buf = new RegistryFriendlyByteBuf(local.registryAccess());
				extraData.accept(buf);
			}
			menu = menu.getType().create(menu.containerId, local.getInventory(), buf);
			local.containerMenu = menu;
		}
		MenuScreens.open(menu, title);
	}

	public static void menuClosed() {
		if (mc().player instanceof LocalPlayer local)
			local.containerMenu = null;
		if (mc().screen instanceof AbstractContainerScreen<?>)
			mc().setScreen(null);
	}

	private static Screen open() {
		if (mc().screen == null)
			Main.print("[error] no screen is open");
		return mc().screen;
	}

	public static void screen(int mouseX, int mouseY) {
		Screen screen = open();
		if (screen == null)
			return;
		refresh();
		AbstractContainerMenu from = server().containerMenu, to = mc().player.containerMenu;
		// Client slots are brought up to date by copying each differing server stack straight
		// across, by index over the shorter slot list. The game sends slot packets instead.
		if (from != null && to != null && from != to)
			for (int i = 0; i < Math.min(from.slots.size(), to.slots.size()); i++)
				if (!ItemStack.matches(from.slots.get(i).getItem(), to.slots.get(i).getItem()))
					to.slots.get(i).set(from.slots.get(i).getItem().copy());
		GuiGraphics graphics = new GuiGraphics();
		screen.render(graphics, mouseX, mouseY, 0);
		graphics.renderDeferredElements();
	}

	public static void click(int n) {
		Screen screen = open();
		if (screen == null)
			return;
		if (n < 0 || n >= screen.widgets.size()) {
			Main.print("[error] no widget " + n);
			return;
		}
		AbstractWidget widget = screen.widgets.get(n);
		refresh();
		if (widget.isActive())
			widget.onClick(widget.getX(), widget.getY());
	}

	public static void slot(int n, ItemStack stack) {
		AbstractContainerMenu menu = server().containerMenu;
		if (menu == null) {
			Main.print("[error] no menu is open");
			return;
		}
		if (n < 0 || n >= menu.slots.size()) {
			Main.print("[error] no slot " + n);
			return;
		}
		Slot slot = menu.slots.get(n);
		// The stack goes straight into the server menu's slot, without the click handling the game
		// applies when a player places an item.
		slot.set(stack);
		menu.slotsChanged(slot.container);
		menu.broadcastChanges();
	}

	public static void close() {
		Screen screen = open();
		if (screen != null)
			screen.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);
	}

	public static void key(String name) {
		refresh();
		for (KeyMapping key : mc().options.keyMappings) {
			if (key.getName().equals(name)) {
				key.setDown(true);
				key.setDown(false);
				return;
			}
		}
		Main.print("[error] unknown key " + name);
	}

	public static void hud() {
		refresh();
		GuiGraphics graphics = new GuiGraphics();
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
		graphics.renderDeferredElements();
		Scoreboard scoreboard = mc().player.level().getScoreboard();
		Objective objective = scoreboard.getDisplayObjective(DisplaySlot.LIST);
		// The objective in the list slot is printed as one line per score instead of being drawn
		// as the game's tab list.
		if (objective != null)
			for (PlayerScoreEntry entry : scoreboard.listPlayerScores(objective))
				Main.print("[list] " + objective.getName() + " " + entry.owner() + " " + entry.value());
	}

	public static void tooltip() {
		refresh();
		ItemStack stack = mc().player.getMainHandItem();
		if (stack.isEmpty()) {
			Main.print("[error] nothing in the main hand");
			return;
		}
		for (Component line : Screen.getTooltipFromItem(mc(), stack))
			Main.print("[tooltip] " + line.getString());
	}

	public static void tab(String id) {
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(ResourceLocation.parse(id));
		if (tab == null) {
			Main.print("[error] unknown tab " + id);
			return;
		}
		for (ItemStack stack : tab.getDisplayItems()) {
			CustomData data = stack.get(DataComponents.CUSTOM_DATA);
			Main.print("[tab] " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount() + (data == null ? "" : " " + data.copyTag()));
		}
	}

	public static String itemProperties(ItemStack stack) throws IOException {
		ResourceLocation item = BuiltInRegistries.ITEM.getKey(stack.getItem());
		StringBuilder out = new StringBuilder();
		refresh();
		try (InputStream in = ClientConsole.class.getResourceAsStream("/assets/" + item.getNamespace() + "/items/" + item.getPath() + ".json")) {
			if (in == null)
				return "";
			String model = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			for (Map.Entry<ResourceLocation, MapCodec<? extends RangeSelectItemModelProperty>> e : RangeSelectItemModelProperties.ID_MAPPER.entrySet()) {
				if (!model.contains("\"" + e.getKey() + "\""))
					continue;
				// Each range property is decoded from an empty map, so every field it would read
				// from the model takes its default. A property is used only if its id appears as a
				// quoted string anywhere in the model file, whereas the game builds the model from
				// the parsed JSON.
				float value = e.getValue().decode(JsonOps.INSTANCE, Map.of()).getOrThrow().get(stack, mc().level, mc().player, 0);
				out.append(' ').append(e.getKey()).append('=').append(String.format(Locale.ROOT, "%.2f", value));
			}
		}
		return out.toString();
	}

	public static void jei() {
		refresh();
		try {
			JeiRunner.run();
		} catch (Exception e) {
			Main.print("[error] jei: " + e);
		}
	}
}
