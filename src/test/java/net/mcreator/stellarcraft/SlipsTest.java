/*
 * Regression tests that drive the game through GameConsole and check its transcript.
 * GameConsole.newRun makes a run directory from a config TOML fragment, and GameConsole.run
 * executes console lines against it and returns everything printed as bracketed tags. Two tests
 * need state the transcript does not show, so they start a MinecraftServer on such a directory,
 * play the steps through its API and always stop it in a finally block.
 */
package net.mcreator.stellarcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.mcreator.stellarcraft.entity.SphereOfSpecialExperienceEntity;
import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.util.FakePlayerFactory;

class SlipsTest {
	/**
	 * Counts literal occurrences of s. Pattern.quote is needed because the tags contain brackets,
	 * and limit -1 keeps trailing empty pieces so a match at the very end still counts: splitting
	 * "a[x]b[x]" on "[x]" gives three pieces, so the count is 2.
	 */
	static int count(String out, String s) {
		return out.split(Pattern.quote(s), -1).length - 1;
	}

	@Test
	void naturalStarfallIsScheduledOnLaterDaysToo() {
		// With a certain chance per tick, 25000 is the second morning (25000 − 24000 = 1000) and
		// 37000 that day's nightfall (13000); the assertion needs exactly one starfall music cue
		// across both.
		String out = GameConsole.run(GameConsole.newRun("[world.starfall_event]\nstarfall_chance_per_tick = 1.0\n"), "time 25000", "tick 1", "time 37000", "tick 700");
		assertEquals(1, count(out, "[sound] stellarcraft:star_rain_theme_music"), out);
	}

	@Test
	void fallingStarTimingOutAsItLandsStrikesOnce() {
		// from y 8840 the star lands on the blast-proof debris on its 400th falling tick
		String out = GameConsole.run(GameConsole.newRun(StarfallBossTest.NO_FALLING), "place minecraft:ancient_debris 20 64 20", "summon stellarcraft:falling_star 20 8840 20", "tick 2300");
		// The timeout and the landing fall on the same tick, so a single explosion shows that only
		// one of the two paths strikes.
		assertEquals(1, count(out, "[explosion]"), out);
		assertEquals(1, count(out, "_star #4"), out);
	}

	@Test
	void abandonedDragonIsResetOnceEachTimeItsAreaEmpties() {
		String out = GameConsole.run(GameConsole.newRun(StarfallBossTest.BOSS), "dim the_end", "summon minecraft:ender_dragon 3 70 3", "tick 40", "attack 3", "/tp 300 64 0", "tick 5",
				"/tp 0 64 0", "tick 1", "/tp 300 64 0", "tick 5");
		// The player leaves, returns for one tick and leaves again, so both messages must appear
		// twice: the reset fires again after a fighter comes back, but not repeatedly while the
		// area stays empty.
		assertEquals(2, count(out, "[chat] Every fighter has left the battle!"), out);
		assertEquals(2, count(out, "[chat] The Ender Dragon has recovered its strength."), out);
	}

	@Test
	void sphereShowsTheSizeItWasDroppedWith() {
		List<String> lines = new ArrayList<>(List.of("tick 40"));
		// 30 zombies (ids 3..32): each drops a sphere at 50 %
		for (int i = 0; i < 30; i++)
			lines.add("summon minecraft:zombie 20 64 " + 2 * i);
		for (int i = 3; i < 33; i++)
			lines.add("attack " + i);
		lines.addAll(List.of("entities", "tick 1"));
		// damage_base 1000 lets every single attack kill its zombie.
		String out = GameConsole.run(GameConsole.newRun("[player.baseattributes]\ndamage_base = 1000.0\n[player.parameters]\nplayer_stamina_active = false\n"), lines.toArray(String[]::new));
		// Maps DATA_sphere_type 1, 2 and 3 to the particle name part, so type 3 expects
		// "sphere_soc_exp_large_texture x1" and type 2 expects "sphere_soc_exp_texture x1".
		String[] sizes = { "small_", "", "large_" };
		List<String> want = new ArrayList<>(), got = new ArrayList<>();
		for (Matcher m = Pattern.compile("DATA_sphere_type=(\\d)").matcher(out); m.find();)
			want.add("[particle] stellarcraft:sphere_soc_exp_" + sizes[Integer.parseInt(m.group(1)) - 1] + "texture x1");
		for (Matcher m = Pattern.compile("\\[particle\\] stellarcraft:sphere_soc_exp_\\S*texture x1").matcher(out); m.find();)
			got.add(m.group());
		// Both lists are sorted, so they are compared as multisets and the order of entities and
		// particles does not matter.
		Collections.sort(want);
		Collections.sort(got);
		// Guards against passing with no drops at all, since two empty lists would compare equal.
		assertTrue(want.size() > 0, out);
		assertEquals(want, got, out);
	}

	@Test
	void stellarTableJeiAnimationStartsAtTheTopOfEachSheet() {
		String out = GameConsole.run("jei");
		// Each line must end in "0 0" followed by a newline, which this test takes as the first
		// frame at the top of the sheet.
		assertTrue(out.contains("[texture] stellarcraft:textures/screens/stellar_table_progress.png 18 11 0 0\n"), out);
		assertTrue(out.contains("[texture] stellarcraft:textures/screens/stellar_table_catalyst_capacity.png 34 10 0 0\n"), out);
	}

	@Test
	void bloodRushSpeedsAttacksForItsStreakWhileActive() {
		// The console prints no attack speed, so the stand-in server is driven here and the attribute read.
		for (boolean active : List.of(true, false)) {
			// Each pass builds its own run directory and server, so the streak from the active
			// pass cannot carry into the inactive one.
			MinecraftServer server = new MinecraftServer(GameConsole.newRun(StarfallBossTest.NO_FALLING));
			ServerPlayer dev = server.start("Dev");
			try {
				ItemStack book = new ItemStack(StellarcraftModItems.STELLAR_BOOK.get());
				CustomData.update(DataComponents.CUSTOM_DATA, book, tag -> tag.putBoolean("BloodRush_active", active));
				dev.setItemInHand(InteractionHand.MAIN_HAND, book);
				dev.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_BloodRush_Level = 2;
				Entity cow = EntityType.COW.spawn(dev.serverLevel(), new BlockPos(2, 64, 0), EntitySpawnReason.MOB_SUMMONED);
				// Three hits, each followed by a server tick so the hit is processed before the
				// next one.
				for (int i = 0; i < 3; i++) {
					dev.attack(cow);
					server.tickServer();
				}
				// With the flag set, base attack speed must rise from 4 to 5.2; without it, it
				// must stay 4.
				assertEquals(active ? 5.2 : 4, dev.getAttribute(Attributes.ATTACK_SPEED).getBaseValue(), 1e-9);
				// After 61 more ticks without hits the streak must have lapsed and the base value
				// returned to 4.
				for (int i = 0; i < 61; i++)
					server.tickServer();
				assertEquals(4, dev.getAttribute(Attributes.ATTACK_SPEED).getBaseValue(), 1e-9);
			} finally {
				server.stop();
			}
		}
	}

	@Test
	void orbMasteryIsTheKillersOwn() {
		// The console has one player, so a fake player (in no level's player list) kills here while Dev,
		// the level's only player, holds a book with Orb Mastery 5: every drop must be a single sphere.
		MinecraftServer server = new MinecraftServer(GameConsole.newRun(StarfallBossTest.NO_FALLING));
		ServerPlayer dev = server.start("Dev");
		try {
			ServerLevel level = dev.serverLevel();
			ItemStack book = new ItemStack(StellarcraftModItems.STELLAR_BOOK.get());
			CustomData.update(DataComponents.CUSTOM_DATA, book, tag -> tag.putBoolean("OrbMastery_active", true));
			dev.setItemInHand(InteractionHand.MAIN_HAND, book);
			dev.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_OrbMastery_Level = 5;
			// The fake player deals the kill while Dev only holds the book, so any mastery effect
			// would have to come from Dev.
			Player killer = FakePlayerFactory.getMinecraft(level);
			int drops = 0;
			for (int i = 0; i < 120; i++) {
				EntityType.ZOMBIE.spawn(level, new BlockPos(40, 64, 40), EntitySpawnReason.MOB_SUMMONED).hurtServer(level, level.damageSources().playerAttack(killer), 1000);
				// A 20-block box around the spawn point, wide enough to catch any sphere one kill
				// drops.
				List<SphereOfSpecialExperienceEntity> spheres = level.getEntitiesOfClass(SphereOfSpecialExperienceEntity.class, new AABB(30, 54, 30, 50, 74, 50), e -> true);
				assertTrue(spheres.size() <= 1, "spheres from one kill: " + spheres.size());
				drops += spheres.size();
				// Spheres are discarded after each kill so the next search counts only new drops.
				spheres.forEach(e -> e.discard());
			}
			// Guards against passing when no kill dropped anything.
			assertTrue(drops > 0);
		} finally {
			server.stop();
		}
	}
}
