// Stand-in for the game (Minecraft): the console: starts the server, joins the player "Dev" and runs the verbs of the game typed on standard input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.client.ClientConsole;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Unlike the game's Main, which parses launch options for a dedicated server, this reads console
 * verbs and drives one joined player in one process.
 */
public class Main {
	private static PrintStream out = System.out;
	private static MinecraftServer server;
	private static ServerPlayer player;

	public static void main(String[] args) {
		run(new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	public static synchronized void print(String line) {
		out.println(line);
	}

	// A fresh server for each call; reads verbs until the end of input, then stops the server (the player is saved).
	public static void run(BufferedReader in, PrintStream output) {
		out = output;
		server = new MinecraftServer(Path.of(System.getProperty("stellarcraft.run", "run")));
		try {
			player = server.start("Dev");
			String line;
			while ((line = in.readLine()) != null) {
				line = line.strip();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				try {
					exec(line);
				} catch (BadArgs e) {
					print("[error] " + e.getMessage());
				} catch (IOException | RuntimeException e) {
					print("[error] " + e);
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			print("[error] " + e);
		} finally {
			server.stop();
			server = null;
			player = null;
		}
	}

	private static class BadArgs extends RuntimeException {
		BadArgs(String m) {
			super(m);
		}
	}

	private static void exec(String line) throws IOException {
		if (line.startsWith("/")) {
			// A line starting with a slash runs as a game command from the player's command
			// source, with the slash removed.
			server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line.substring(1));
			return;
		}
		String[] a = line.split("\\s+");
		ServerLevel level = player.serverLevel();
		switch (a[0]) {
			case "tick" -> {
				// With no count this runs one tick; a count of zero or less runs none.
				for (int i = a.length > 1 ? num(a, 1) : 1; i > 0; i--)
					server.tickServer();
			}
			case "give" -> {
				ItemStack s = stack(a, 1);
				if (!player.getInventory().add(s))
					player.drop(s, false);
			}
			case "hold" -> {
				if (a.length < 3 || !a[1].equals("main") && !a[1].equals("off"))
					throw new BadArgs("usage: hold <main|off> <item> [count] [key=value ...]");
				player.setItemInHand(a[1].equals("main") ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND, stack(a, 2));
			}
			case "hand" -> {
				ItemStack s = player.getMainHandItem();
				print(String.format(Locale.ROOT, "[hand] %s x%d damage=%d data=%s%s", s.isEmpty() ? "minecraft:air" : BuiltInRegistries.ITEM.getKey(s.getItem()), s.getCount(), s.getDamageValue(),
						s.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag(), ClientConsole.itemProperties(s)).strip());
			}
			case "use" -> use(a.length > 1 ? num(a, 1) : -1, false);
			case "eat" -> use(-1, true);
			case "useon" -> useOn(level, a);
			case "place" -> place(level, a);
			case "summon" -> {
				if (a.length < 5)
					throw new BadArgs("usage: summon <entity> <x> <y> <z>");
				EntityType<?> t = BuiltInRegistries.ENTITY_TYPE.getOptional(id(a[1])).orElseThrow(() -> new BadArgs("unknown entity " + a[1]));
				// Spawns at the block holding the point, so 1.7 -2.2 3 gives block 1 -3 3; a null
				// result is reported as an error.
				if (t.spawn(level, (ItemStack) null, player, BlockPos.containing(dbl(a, 2), dbl(a, 3), dbl(a, 4)), EntitySpawnReason.SPAWN_ITEM_USE, true, false) == null)
					throw new BadArgs("cannot summon " + a[1]);
			}
			case "entities" -> {
				for (Entity e : level.getEntities(player, player.getBoundingBox().inflate(128)))
					print(describe(e));
			}
			case "interact" -> {
				Entity e = entity(level, a);
				for (InteractionHand h : InteractionHand.values()) {
					InteractionResult r = e.interact(player, h);
					// In each hand the entity's own interaction goes first, and a held item tries
					// interactLivingEntity only if that consumed nothing; the loop stops at the
					// first hand that acts.
					if (!r.consumesAction() && e instanceof LivingEntity l && !player.getItemInHand(h).isEmpty())
						r = player.getItemInHand(h).interactLivingEntity(player, l, h);
					if (r.consumesAction())
						break;
				}
			}
			case "attack" -> player.attack(entity(level, a));
			case "jump" -> player.jumpFromGround();
			case "sprint" -> player.setSprinting(onOff(a));
			case "die" -> {
				player.setHealth(0);
				player.die(player.damageSources().genericKill());
				// Respawns only if the player is still dead after die, and replaces the field so
				// later verbs act on the new player.
				if (player.isDeadOrDying())
					player = server.getPlayerList().respawn(player, false);
			}
			case "relog" -> {
				server.getPlayerList().remove(player);
				player = server.getPlayerList().join(player.getScoreboardName());
				server.syncData(player);
			}
			case "time" -> {
				long t = (long) num(a, 1);
				for (ServerLevel l : server.getAllLevels())
					l.setDayTime(t);
			}
			case "dim" -> {
				ServerLevel to = a.length > 1 ? server.getLevel(ResourceKey.create(Registries.DIMENSION, id(a[1]))) : null;
				if (to == null)
					throw new BadArgs("unknown dimension " + (a.length > 1 ? a[1] : ""));
				int x = BlockPos.containing(player.getX(), 0, 0).getX(), z = BlockPos.containing(0, 0, player.getZ()).getZ();
				// Keeps x and z and lifts y to the column's motion-blocking height when that is
				// higher, so y 64 over ground reaching 70 lands at 70.
				player.teleportTo(to, player.getX(), Math.max(player.getY(), to.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z)), player.getZ(), Set.of(), player.getYRot(), player.getXRot(), true);
			}
			case "mode" -> {
				GameType g = a.length > 1 ? GameType.byName(a[1]) : null;
				if (g == null)
					throw new BadArgs("unknown game mode " + (a.length > 1 ? a[1] : ""));
				player.setGameMode(g);
			}
			case "gamerule" -> {
				GameRules.Key<?> k = a.length > 2 ? server.getGameRules().byName(a[1]) : null;
				if (k == null)
					throw new BadArgs(a.length > 2 ? "unknown game rule " + a[1] : "usage: gamerule <name> <value>");
				if (!server.getGameRules().getRule((GameRules.Key) k).setFromString(a[2]))
					throw new BadArgs("bad value " + a[2] + " for " + a[1]);
			}
			case "xp" -> player.giveExperiencePoints(num(a, 1));
			case "food" -> {
				player.getFoodData().setFoodLevel(num(a, 1));
				if (a.length > 2)
					player.getFoodData().setSaturation((float) dbl(a, 2));
			}
			case "effect" -> {
				Holder<MobEffect> e = a.length > 2 ? BuiltInRegistries.MOB_EFFECT.get(id(a[1])).orElseThrow(() -> new BadArgs("unknown effect " + a[1])) : null;
				if (e == null)
					throw new BadArgs("usage: effect <id> <seconds> [amplifier]");
				// Seconds become ticks at 20 per second: effect <id> 30 2 gives 600 ticks at
				// amplifier 2.
				player.addEffect(new MobEffectInstance(e, num(a, 2) * 20, a.length > 3 ? num(a, 3) : 0));
			}
			case "air" -> player.setAirSupply(num(a, 1));
			case "ride" -> {
				if (!player.startRiding(entity(level, a)))
					throw new BadArgs("cannot ride " + a[1]);
			}
			case "pickup" -> {
				ItemEntity e = new ItemEntity(level, player.getX(), player.getY(), player.getZ(), stack(a, 1), 0, 0, 0);
				// The stack is first offered to the player; only what is left over is spawned into
				// the level.
				e.playerTouch(player);
				if (!e.getItem().isEmpty())
					level.addFreshEntity(e);
			}
			case "screen" -> ClientConsole.screen(a.length > 2 ? num(a, 1) : -1, a.length > 2 ? num(a, 2) : -1);
			case "click" -> ClientConsole.click(num(a, 1));
			case "slot" -> ClientConsole.slot(num(a, 1), stack(a, 2));
			case "close" -> ClientConsole.close();
			case "key" -> ClientConsole.key(arg(a, 1));
			case "hud" -> ClientConsole.hud();
			case "tooltip" -> ClientConsole.tooltip();
			case "tab" -> ClientConsole.tab(arg(a, 1));
			case "jei" -> ClientConsole.jei();
			default -> throw new BadArgs("unknown verb " + a[0]);
		}
	}

	// Right-click in air: each hand in turn (RightClickItem, Item.use) until one acts; a started use is held for
	// its duration or the given ticks (then released); `finish` completes it at once (eating).
	private static void use(int ticks, boolean finish) {
		ServerLevel level = player.serverLevel();
		for (InteractionHand h : InteractionHand.values()) {
			ItemStack s = player.getItemInHand(h);
			if (s.isEmpty() || player.getCooldowns().isOnCooldown(s))
				continue;
			if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, h)).isCanceled())
				return;
			InteractionResult r = s.use(level, player, h);
			if (r instanceof InteractionResult.Success ok && ok.heldItemTransformedTo() != null && ok.heldItemTransformedTo() != s)
				player.setItemInHand(h, ok.heldItemTransformedTo());
			if (r.consumesAction())
				break;
		}
		if (!player.isUsingItem()) {
			if (finish)
				throw new BadArgs("nothing to eat");
			return;
		}
		if (finish) {
			player.completeUsingItem();
			return;
		}
		for (int t = 0; player.isUsingItem() && (ticks < 0 || t < ticks); t++)
			server.tickServer();
		if (player.isUsingItem())
			player.releaseUsingItem();
	}

	private static void useOn(ServerLevel level, String[] a) {
		if (a.length < 4)
			throw new BadArgs("usage: useon <x> <y> <z> [face]");
		BlockPos pos = BlockPos.containing(dbl(a, 1), dbl(a, 2), dbl(a, 3));
		Direction face = a.length > 4 ? Direction.byName(a[4]) : Direction.UP;
		if (face == null)
			throw new BadArgs("unknown face " + a[4]);
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5), face, pos, false);
		for (InteractionHand h : InteractionHand.values()) {
			ItemStack s = player.getItemInHand(h);
			if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, h, pos, hit)).isCanceled())
				return;
			BlockState state = level.getBlockState(pos);
			InteractionResult r = state.useItemOn(s, level, player, h, hit);
			if (r.consumesAction())
				return;
			if (r instanceof InteractionResult.TryEmptyHandInteraction && h == InteractionHand.MAIN_HAND && state.useWithoutItem(level, player, hit).consumesAction())
				return;
			if (!s.isEmpty() && !player.getCooldowns().isOnCooldown(s) && s.useOn(new UseOnContext(player, h, hit)).consumesAction())
				return;
		}
	}

	private static void place(ServerLevel level, String[] a) {
		if (a.length < 5)
			throw new BadArgs("usage: place <block> <x> <y> <z>");
		Block b = BuiltInRegistries.BLOCK.getOptional(id(a[1])).orElseThrow(() -> new BadArgs("unknown block " + a[1]));
		BlockPos pos = BlockPos.containing(dbl(a, 2), dbl(a, 3), dbl(a, 4));
		BlockState old = level.getBlockState(pos), state = b.defaultBlockState();
		level.setBlock(pos, state, 3);
		if (NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, level.getBlockState(pos.below()), player)).isCanceled())
			level.setBlock(pos, old, 3);
		else
			b.setPlacedBy(level, pos, state, player, new ItemStack(b.asItem()));
	}

	private static String describe(Entity e) {
		StringBuilder b = new StringBuilder(String.format(Locale.ROOT, "[entity] %s #%d %.2f %.2f %.2f", BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()), e.getId(), e.getX(), e.getY(), e.getZ()));
		if (e instanceof LivingEntity l)
			b.append(String.format(Locale.ROOT, " health=%.2f/%.2f", l.getHealth(), l.getMaxHealth()));
		if (e instanceof ItemEntity i)
			b.append(" item=").append(BuiltInRegistries.ITEM.getKey(i.getItem().getItem())).append(" x").append(i.getItem().getCount());
		// Climbs from the entity's class up to, but not including, Entity, printing each static
		// EntityDataAccessor with its value; keys missing from this entity's data throw and are
		// skipped.
		for (Class<?> c = e.getClass(); c != Entity.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == EntityDataAccessor.class)
					try {
						f.setAccessible(true);
						b.append(' ').append(f.getName()).append('=').append(e.getEntityData().get((EntityDataAccessor<?>) f.get(null)));
					} catch (ReflectiveOperationException | IllegalArgumentException ignored) {
					}
		return b.toString();
	}

	// <item> [count] [key=value ...]; values go into custom data (true/false, numbers as double, text).
	private static ItemStack stack(String[] a, int i) {
		if (a.length <= i)
			throw new BadArgs("missing item");
		Item item = BuiltInRegistries.ITEM.getOptional(id(a[i])).orElseThrow(() -> new BadArgs("unknown item " + a[i]));
		int j = i + 1, count = 1;
		if (j < a.length && a[j].matches("\\d+"))
			count = num(a, j++);
		ItemStack s = new ItemStack(item, count);
		List<String[]> kv = new ArrayList<>();
		for (; j < a.length; j++) {
			int eq = a[j].indexOf('=');
			if (eq <= 0)
				throw new BadArgs("bad key=value " + a[j]);
			kv.add(new String[]{a[j].substring(0, eq), a[j].substring(eq + 1)});
		}
		if (!kv.isEmpty())
			CustomData.update(DataComponents.CUSTOM_DATA, s, tag -> {
				for (String[] p : kv) {
					if (p[1].equals("true") || p[1].equals("false"))
						tag.putBoolean(p[0], Boolean.parseBoolean(p[1]));
					else if (p[1].matches("-?\\d+(\\.\\d+)?"))
						tag.putDouble(p[0], Double.parseDouble(p[1]));
					else
						tag.putString(p[0], p[1]);
				}
			});
		return s;
	}

	private static Entity entity(ServerLevel level, String[] a) {
		Entity e = level.getEntity(num(a, 1));
		if (e == null || e.isRemoved())
			throw new BadArgs("no entity #" + a[1]);
		return e;
	}

	private static ResourceLocation id(String s) {
		try {
			return ResourceLocation.parse(s);
		} catch (RuntimeException e) {
			throw new BadArgs("bad id " + s);
		}
	}

	private static String arg(String[] a, int i) {
		if (a.length <= i)
			throw new BadArgs("missing argument for " + a[0]);
		return a[i];
	}

	private static int num(String[] a, int i) {
		try {
			return Integer.parseInt(arg(a, i));
		} catch (NumberFormatException e) {
			throw new BadArgs("not a number: " + a[i]);
		}
	}

	private static double dbl(String[] a, int i) {
		try {
			return Double.parseDouble(arg(a, i));
		} catch (NumberFormatException e) {
			throw new BadArgs("not a number: " + a[i]);
		}
	}

	private static boolean onOff(String[] a) {
		return switch (arg(a, 1)) {
			case "on" -> true;
			case "off" -> false;
			default -> throw new BadArgs("expected on or off");
		};
	}
}
