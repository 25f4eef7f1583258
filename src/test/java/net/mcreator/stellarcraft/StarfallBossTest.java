/*
 * Tests for starfall nights, falling and shooting stars, the radiance gate on dimension travel and
 * the boss options, all read from console transcripts. BOSS switches the better boss fight on and
 * the radiance gate off, so "dim the_end" works at once. NO_FALLING turns off random falling
 * stars, which would otherwise add spawn lines. Several tests run "/dimension_level get nether" as
 * a marker: splitting on its "requires radiance level" reply divides the transcript into a before
 * and an after phase.
 */
package net.mcreator.stellarcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class StarfallBossTest {
	/**
	 * The section name holds parentheses and a hyphen, which TOML bare keys do not allow, so it is
	 * quoted. SlipsTest uses this string too.
	 */
	static final String BOSS = "[world.\"better_boss_fight-(_beta)\"]\nbetter_boss_fight_active = true\n[world.required_radiancefor_dimension]\nrequired_radiance_for_dimension_active = false\n";
	static final String NO_FALLING = "[world.falling_star_event]\nfalling_star_active = false\n";

	static int count(String out, String s) {
		return out.split(Pattern.quote(s), -1).length - 1;
	}

	@Test
	void scheduledStarfallBringsStarsAndMusicAtNightAndEndsByDay() {
		// If the marker reply never appears, the split gives one piece and out[1] throws instead
		// of failing with a message.
		String[] out = GameConsole.run(GameConsole.newRun(NO_FALLING), "/starfall true", "time 13000", "tick 1300", "time 23600", "tick 1", "/dimension_level get nether", "tick 1500")
				.split("requires radiance level");
		Pattern star = Pattern.compile("\\[spawn\\] stellarcraft:(shooting|falling)_star");
		assertTrue(star.matcher(out[0]).find(), out[0]);
		assertEquals(1, count(out[0], "[sound] stellarcraft:star_rain_theme_music"), out[0]);
		assertFalse(star.matcher(out[1]).find(), out[1]);
	}

	@Test
	void fallingStarDropsOverThePlayerWithItsChanceAndNotWhenSwitchedOff() {
		String on = GameConsole.run(GameConsole.newRun("[world.falling_star_event]\nfalling_star_chance = 1.0\n"), "tick 1");
		assertEquals(1, count(on, "[spawn] stellarcraft:falling_star #"), on);
		// The first spawned entity gets id 3, and 0.50 200.00 0.50 places it at the block centre
		// above the player at height 200.
		assertTrue(on.contains("[spawn] stellarcraft:falling_star #3 0.50 200.00 0.50"), on);
		String off = GameConsole.run(GameConsole.newRun("[world.falling_star_event]\nfalling_star_chance = 1.0\nfalling_star_active = false\n"), "tick 5");
		assertFalse(off.contains("falling_star"), off);
	}

	@Test
	void shootingStarLivesItsLifetimeOverThePlayerButNotFarAcrossTheGround() {
		// Star #3 spawns above the player and #4 200 blocks away; after one tick only the far one
		// must be gone.
		String[] out = GameConsole.run(GameConsole.newRun(NO_FALLING), "summon stellarcraft:shooting_star 0 250 0", "summon stellarcraft:shooting_star 200 250 0", "tick 1",
				"/dimension_level get nether", "tick 200").split("requires radiance level");
		assertTrue(out[0].contains("[remove] stellarcraft:shooting_star #4") && !out[0].contains("[remove] stellarcraft:shooting_star #3"), out[0]);
		// Within 200 more ticks star #3 must end its lifetime, playing the destroyed sound right
		// before its removal.
		assertTrue(out[1].contains("[sound] stellarcraft:fallingstar_destroyed\n[remove] stellarcraft:shooting_star #3"), out[1]);
	}

	@Test
	void dimensionTravelNeedsTheRequiredRadiance() {
		// Before the level is set, the refused trip leaves Dev in the Overworld beside the cow;
		// after it, Dev travels and the cow is no longer listed.
		String[] out = GameConsole.run("summon minecraft:cow 3 64 3", "dim the_nether", "entities", "/sexp set_level Dev 15", "dim the_nether", "entities")
				.split("radiance level is now 15");
		assertTrue(out[0].contains("[chat] The Nether requires radiance level 15") && out[0].contains("[entity] minecraft:cow #3"), out[0]);
		assertFalse(out[1].contains("requires") || out[1].contains("minecraft:cow"), out[1]);
	}

	@Test
	void witherSummonedNearOnePlayerHas600Health() {
		String out = GameConsole.run(GameConsole.newRun(BOSS), "summon minecraft:wither 5 64 5", "entities");
		assertTrue(out.contains("[entity] minecraft:wither #3 5.50 64.00 5.50 health=600.00/600.00"), out);
	}

	@Test
	void dragonSummonedWithTheOptionHasItsFirstSummonHealth() {
		String[] cmds = { "dim the_end", "summon minecraft:ender_dragon 3 70 3", "entities" };
		assertTrue(GameConsole.run(GameConsole.newRun(BOSS), cmds).contains("health=1000.00/1000.00"));
		// replace only changes better_boss_fight_active, because the radiance gate is already
		// false, so the End stays open while the dragon falls back to 200 health.
		assertTrue(GameConsole.run(GameConsole.newRun(BOSS.replace("= true", "= false")), cmds).contains("health=200.00/200.00"));
	}

	@Test
	void abandonedDragonIsHealedAndItsFighterTold() {
		String out = GameConsole.run(GameConsole.newRun(BOSS), "dim the_end", "summon minecraft:ender_dragon 3 70 3", "tick 40", "attack 3", "/tp 300 64 0", "tick 1", "/tp 0 64 0",
				"entities");
		assertTrue(out.contains("[chat] Every fighter has left the battle!\n[chat] The Ender Dragon has recovered its strength."), out);
		assertTrue(out.contains("[entity] minecraft:ender_dragon #3 3.50 70.00 3.50 health=1000.00/1000.00"), out);
	}

	@Test
	void playerWhoDiedFightingTheDragonIsRecoveredAtLogin() {
		// back in the End after respawning, the login moves the player to the Overworld spawn (beside the cow); with the option off the player stays
		String[] cmds = { "summon minecraft:cow 3 64 3", "dim the_end", "summon minecraft:ender_dragon 3 70 3", "tick 40", "attack 4", "die", "dim the_end", "relog", "entities" };
		String out = GameConsole.run(GameConsole.newRun(BOSS), cmds);
		assertTrue(out.contains("[entity] minecraft:cow #3") && !out.contains("[entity] minecraft:ender_dragon"), out);
		out = GameConsole.run(GameConsole.newRun(BOSS.replace("= true", "= false")), cmds);
		assertTrue(!out.contains("[entity] minecraft:cow #3") && out.contains("[entity] minecraft:ender_dragon"), out);
	}

	@Test
	void killedBossDropsSpheresAtItsDamagerInProportionToTheDamage() {
		Path run = GameConsole.newRun("[player.baseattributes]\ndamage_base = 250.0\n");
		String out = GameConsole.run(run, "summon minecraft:wither 5 64 5", "tick 40", "attack 3", "tick 20", "attack 3", "entities");
		// 242 damage after the wither's armor 4, twice against its 300 health: the overkill does not count, ceil(type * 300 * 1.8) * 300 / 300
		Matcher m = Pattern.compile("\\[entity\\] stellarcraft:sphere_of_special_experience #4 0.50 64.00 0.50 \\S+ DATA_exp_count=(\\d+) DATA_sphere_type=(\\d)").matcher(out);
		assertTrue(m.find(), out);
		// Type 1 gives ceil(1 × 300 × 1.8) = 540, type 2 gives 1080 and type 3 gives 1620; a type
		// outside the map yields null and fails.
		assertEquals(Map.of("1", "540", "2", "1080", "3", "1620").get(m.group(2)), m.group(1), out);
	}
}
