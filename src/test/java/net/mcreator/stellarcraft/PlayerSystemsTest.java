/*
 * Checks the player systems through GameConsole scripts on worlds without random stars: stats per
 * dimension, stamina drain, regeneration and fatigue, sparks and radiance levels, death loss,
 * advancements, the player-list scoreboard and the HUD layout. Each test adds its own config after
 * NO_STARS. Most checks pick lines out of the output by their prefix or by splitting on a marker
 * line, so the order and position of printed lines matter.
 */
package net.mcreator.stellarcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class PlayerSystemsTest {
	/**
	 * Turns off both random star events so that nothing spawns beyond what a script asks for.
	 */
	private static final String NO_STARS = "[world.falling_star_event]\nfalling_star_active = false\n[world.starfall_event]\nstarfall_active = false\n";

	private static String run(String config, String... lines) {
		return GameConsole.run(GameConsole.newRun(NO_STARS + config), lines);
	}

	// The stamina label of each `hud` (the right column's middle row).
	private static List<String> stamina(String out) {
		List<String> l = new ArrayList<>();
		// Matches any x at y 180, so every stamina label drawn at that height is collected in
		// order.
		for (Matcher m = Pattern.compile("\\[text\\] \\d+ 180 (\\S+)").matcher(out); m.find();)
			l.add(m.group(1));
		return l;
	}

	private static int count(String out, String s) {
		// The −1 limit keeps a match at the end of the output in the count.
		return out.split(Pattern.quote(s), -1).length - 1;
	}

	@Test
	void statsFollowConfigLevelsAndDimension() {
		// two levels give two points: one to health (+2), one to damage (+0.25); a cow shows the damage dealt
		String out = run("[player.baseattributes]\nhealth_base = 21.0\ndamage_base = 3.0\nstamina_base = 30.0\nstamina_regeneration_base = 0.5\n"
				+ "[world.required_radiancefor_dimension]\nrequired_radiance_for_dimension_active = false\n", "tick 40", "/sexp set_xp Dev 50", "tick 1",
				"/sexp set_xp Dev 65", "tick 1", "key key.stellarcraft.upgrade_panel", "click 0", "click 1", "close", "tick 1", "hold main stellarcraft:stellar_book",
				"use", "screen", "close", "summon minecraft:cow 2 64 0", "attack 3", "entities", "dim the_nether", "tick 1", "use", "screen", "close",
				"summon minecraft:cow 2 64 0", "attack 4", "entities", "dim the_end", "tick 1", "use", "screen", "close", "summon minecraft:cow 2 64 0", "attack 5",
				"entities");
		// f[1], f[2] and f[3] are the Stellar Book pages opened in the overworld, the nether and
		// the end, each with the cow listing that follows it.
		String[] f = out.split("\\[screen\\] Stellar Book", -1);
		// Each entry holds max health, max stamina, regeneration and the cow's health after one
		// hit. The nether values are lower, and the end's match the overworld's.
		String[] want = {"", "23 30 0.5 6.75", "12 15 0.25 8.00", "23 30 0.5 6.75"};
		// 3.0 base plus 0.25 for the damage point.
		assertTrue(f[1].contains("Damage: 3.25\n"), f[1]);
		for (int i = 1; i <= 3; i++) {
			String[] w = want[i].split(" ");
			// For example, in the overworld 21 + 2 gives 23 health, and the hit takes the cow from
			// 10 to 10 − 3.25 = 6.75.
			assertTrue(f[i].contains("Max health: " + w[0] + "\n") && f[i].contains("Max stamina: " + w[1] + "\n") && f[i].contains("regeneration: " + w[2] + "\n")
					&& f[i].contains("health=" + w[3] + "/10.00"), f[i]);
		}
	}

	@Test
	void staminaDrainsOnActionsAndRegeneratesAfterDelay() {
		// Actions in order: sprinting for 20 ticks, a jump, placing a block, hitting a cow and
		// drawing a bow. The HUD is read after each, then after 50 idle ticks and after 15 more.
		String out = run("", "tick 40", "hud", "sprint on", "tick 20", "sprint off", "hud", "jump", "tick 1", "hud", "place minecraft:stone 1 64 0", "hud",
				"summon minecraft:cow 2 64 0", "attack 3", "hud", "hold main minecraft:bow", "use 5", "hud", "tick 50", "hud", "tick 15", "hud");
		// Worked costs: sprint 1, jump 1, place 0.1, hit 0.8, bow 1, giving 20 → 19 → 18 → 17.9 →
		// 17.1 → 16.1. Nothing comes back within the first 50 ticks, and the bar is full again 15
		// ticks later.
		assertEquals(List.of("20/20", "19/20", "18/20", "17.9/20", "17.1/20", "16.1/20", "16.1/20", "20/20"), stamina(out));
	}

	@Test
	void newPlayerStartsWithFullStamina() {
		// There is no warm-up tick before the summon, so the player's stamina must already be full
		// at the start.
		String out = run("", "summon minecraft:cow 2 64 0", "tick 1", "attack 3", "entities", "hud");
		// 20 less the hit's 0.8
		assertTrue(out.contains("health=9.00/10.00"), out);
		assertEquals(List.of("19.2/20"), stamina(out));
	}

	@Test
	void fatigueCancelsActionsUntilHalfStamina() {
		// stamina max 3: three jumps empty it
		String out = run("[player.baseattributes]\nstamina_base = 3.0\n", "tick 40", "jump", "tick 20", "jump", "tick 20", "jump", "tick 1",
				"summon minecraft:cow 2 64 0", "attack 3", "entities", "place stellarcraft:stellar_table 1 64 1", "useon 1 64 1", "hold main minecraft:bow", "use 5",
				"hud", "tick 40", "hud", "attack 3", "entities", "tick 5", "attack 3", "entities", "place stellarcraft:stellar_table 1 64 1", "useon 1 64 1");
		// The split is taken on the stamina label. f[0] is everything before the first HUD, f[1]
		// begins with the first label and f[2] with the second.
		String[] f = out.split("\\[text\\] \\d+ 180 ", -1);
		// At 0/3, the hit does nothing, the table does not open and the bow draw is cancelled.
		assertTrue(f[0].contains("health=10.00/10.00") && !f[0].contains("[screen]") && f[1].startsWith("0/3"), out);
		// At 1/3, below half of 3, the hit still does nothing. Five ticks later the hit lands and
		// the table opens.
		assertTrue(f[2].startsWith("1/3") && f[2].contains("health=10.00/10.00\n") && f[2].contains("health=9.00/10.00\n[screen] Stellar Table"), f[2]);
	}

	@Test
	void eatingRestoresStamina() {
		String out = run("", "tick 40", "sprint on", "tick 200", "sprint off", "hud", "hold main minecraft:honey_bottle", "eat", "hud",
				"hold main minecraft:golden_apple", "eat", "hud");
		// 200 ticks of sprinting cost 10, leaving 10/20. Honey adds 2, and the golden apple adds
		// 6.7.
		assertEquals(List.of("10/20", "12/20", "18.7/20"), stamina(out));
	}

	@Test
	void infinityEnergyAndDisabledStaminaExempt() {
		// four jumps would empty a stamina of 3
		String jumps = "tick 40,jump,tick 20,jump,tick 20,jump,tick 20,jump,tick 1,summon minecraft:cow 2 64 0,attack 3,entities,hud";
		// One run has the infinity energy effect and the other has stamina switched off. In both,
		// a stamina of 3 survives four jumps.
		for (String out : List.of(run("[player.baseattributes]\nstamina_base = 3.0\n", ("effect stellarcraft:effectof_infinity_energy 60," + jumps).split(",")),
				run("[player.baseattributes]\nstamina_base = 3.0\n[player.parameters]\nplayer_stamina_active = false\n", jumps.split(",")))) {
			// The cow hit still lands in both runs.
			assertTrue(out.contains("health=9.00/10.00"), out);
			// No stamina label is drawn in either run.
			assertTrue(stamina(out).isEmpty(), out);
		}
	}

	@Test
	void sparksBelowMaximumKeepTheLevel() {
		// 49 is one below the default first requirement of 50.
		String out = run("", "tick 40", "/sexp set_xp Dev 49", "tick 5", "/sexp get Dev");
		assertFalse(out.contains("Level up!"), out);
		assertTrue(out.contains("[chat] Radiance level: 0\n[chat] Sparks: 49 / 50"), out);
	}

	@Test
	void sparksAtMaximumLevelUpOncePerTickKeepingTheSurplus() {
		// first level needs 40, then 40 + level^1.5 * 10: 50 for level 1, 68 for level 2
		String out = run("[player.level]\nfirst_required_sparks_for_radiance = 40.0\nmultiple_required_sparks_for_radiance = 10.0\n", "tick 40",
				"/sexp set_xp Dev 130", "tick 1", "/sexp get Dev", "tick 1", "/sexp get Dev", "tick 3", "/sexp get Dev");
		// The level-up's subtitle, title and upgrade-point chat lines come out together and in
		// this order.
		assertTrue(out.contains("[subtitle] Radiance level 1\n[title] Level up!\n[chat] Upgrade points gained: 1"), out);
		// First tick: 130 − 40 leaves 90, read against level 1's 50. Next tick: 90 − 50 leaves 40,
		// read against 68. So only one level is taken per tick.
		assertTrue(out.contains("Radiance level: 1\n[chat] Sparks: 90 / 50") && out.contains("Radiance level: 2\n[chat] Sparks: 40 / 68"), out);
		assertEquals(2, count(out, "[title] Level up!"), out);
		// 40 stays below 68, so the last two readouts are the same.
		assertEquals(2, count(out, "[chat] Sparks: 40 / 68"), out);
	}

	@Test
	void sparksAtTheRadianceCapGiveNoLevel() {
		String out = run("[player.level]\nmax_radiance = 2.0\n", "tick 40", "/sexp set_level Dev 2", "/sexp set_xp Dev 500", "tick 5", "/sexp get Dev");
		assertFalse(out.contains("Level up!"), out);
		// At the cap, all 500 sparks are kept, and the requirement reads as 1.
		assertTrue(out.contains("[chat] Radiance level: 2\n[chat] Sparks: 500 / 1"), out);
	}

	@Test
	void deathCostsTwoPercentOfTheMaximum() {
		// level 5 needs 218 sparks: 2 % is 4; with fewer sparks than that, all are lost
		String out = run("", "tick 40", "/sexp set_level Dev 5", "tick 1", "/sexp set_xp Dev 100", "die", "/sexp get Dev", "/sexp set_xp Dev 3", "die",
				"/sexp get Dev");
		// Level 5 needs 218, and 2 % of 218 is 4, so 100 becomes 96.
		assertTrue(out.contains("[chat] You lost 4 sparks.") && out.contains("Sparks: 96 / 218"), out);
		// With 3 sparks, fewer than 4, all 3 are lost, and the total does not go below 0.
		assertTrue(out.contains("[chat] You lost 3 sparks.") && out.contains("Sparks: 0 / 218"), out);
	}

	@Test
	void radianceMilestonesGrantTheirAdvancementsOnce() {
		// Jumping to level 30, relogging and then jumping to 100 must grant each milestone only
		// once, with no repeat after the relog or the second jump.
		String out = run("", "tick 40", "/sexp set_level Dev 30", "tick 3", "relog", "tick 3", "/sexp set_level Dev 100", "tick 3");
		for (String a : List.of("first_steps", "fresh_beginner", "on_the_right_path", "seasoned_hunter", "master_of_the_craft", "ascension"))
			assertEquals(1, count(out, "[advancement] stellarcraft:adv_" + a + " "), out);
		// The advancement's title is printed after its id.
		assertTrue(out.contains("[advancement] stellarcraft:adv_on_the_right_path On the Right Path\n"), out);
	}

	@Test
	void stellarBookMilestonesGrantTheirAdvancementsOnce() {
		// a level gives a point for intelligence; the book in upgrade mode buys its first upgrade with vanilla experience
		String out = run("", "tick 40", "/sexp set_xp Dev 50", "tick 1", "key key.stellarcraft.upgrade_panel", "click 4", "close", "xp 2000",
				"hold main stellarcraft:stellar_book upgrade_mode=true", "use", "click 0", "close", "tick 3", "hold main stellarcraft:stellar_book upgrades_active=3",
				"tick 3");
		// The first purchase grants first_knowledge once.
		assertEquals(1, count(out, "[advancement] stellarcraft:adv_first_knowledge "), out);
		// Holding a book with three active upgrades grants triple_choice once.
		assertEquals(1, count(out, "[advancement] stellarcraft:adv_triple_choice "), out);
		assertFalse(out.contains("adv_limit_reached"), out);
	}

	@Test
	void radianceScoreboardShowsLevelsInThePlayerList() {
		// The level changes while the gamerule is off and on. The player list is printed only on
		// HUDs drawn while the rule is on.
		String out = run("", "tick 40", "/sexp set_level Dev 7", "tick 1", "hud", "gamerule radianceListVisible true", "tick 1", "hud", "/sexp set_level Dev 9",
				"tick 1", "hud", "gamerule radianceListVisible false", "/sexp set_level Dev 3", "tick 1", "hud", "gamerule radianceListVisible true", "tick 1", "hud");
		assertTrue(out.contains("[list] radiance Dev 7\n") && out.contains("[list] radiance Dev 9\n") && out.contains("[list] radiance Dev 3\n"), out);
		// Three list lines mean the first HUD, drawn before the rule was turned on, and the HUD
		// drawn while it was off printed nothing.
		assertEquals(3, count(out, "[list]"), out);
	}

	@Test
	void hudDrawsBarsWithTheirNumbersAndTheLevelPanel() {
		String out = run("", "tick 40", "hud", "hold main minecraft:iron_chestplate", "use", "summon minecraft:cow 1 64 0", "ride 3", "air 100",
				"/sexp set_xp Dev 25", "hud");
		// The split is on the health-bar texture. f[1] is the first HUD, and f[2] is the HUD drawn
		// after putting on armour, mounting a cow, setting air and adding 25 sparks.
		String[] f = out.split("\\[texture\\] stellarcraft:textures/screens/hp_bar.png", -1);
		// The labels are health, armour toughness text, and stamina.
		assertTrue(f[1].contains("[text] 143 196 10/10\n[text] 243 196 20 (+5)\n[text] 255 180 20/20"), f[1]);
		// The armour and air bars are hidden while the player has no armour and full air.
		assertTrue(f[1].contains("exp_progress_0.png 7 43") && f[1].contains("[text] 32 20 Level 0") && !f[1].contains("armor_bar") && !f[1].contains("air_bar"), f[1]);
		assertTrue(f[2].contains("armor_bar.png 124 178") && f[2].contains("air_bar.png 245 162") && f[2].contains("enemy_hp_bar.png 124 162"), f[2]);
		// The iron chestplate shows 6 armour, the mount's health is 10/10 and the air reads
		// 100/300.
		assertTrue(f[2].contains("[text] 143 180 6\n[text] 143 164 10/10\n") && f[2].contains("[text] 243 164 100/300"), f[2]);
		// 25 of the 50 sparks move the level panel's progress frame from 0 to 11.
		assertTrue(f[2].contains("exp_progress_11.png 7 43"), f[2]);
	}
}
