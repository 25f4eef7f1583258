/*
 * Drives entity scenarios through GameConsole with random falling stars and starfalls switched
 * off. Each test may add extra config in front of its script. Mobs are identified by the #id in
 * spawn lines, and the scripts assume the first summoned entity gets #3. An unknown verb, "mark",
 * prints an error line that the tests split the output on, giving before and after parts. The
 * count and all helpers turn the output into numbers and captured lists for the assertions.
 */
package net.mcreator.stellarcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class EntitiesTest {
	/**
	 * Switches off both random star events so that only the stars a script summons exist.
	 */
	private static final String QUIET = "[world.falling_star_event]\nfalling_star_active = false\n[world.starfall_event]\nstarfall_active = false\n";
	/**
	 * Damage 100 makes one hit kill a zombie. A first level costing 100000 sparks keeps collected
	 * sparks from levelling up, so the /sexp readout is their plain total.
	 */
	private static final String STRONG = "[player.baseattributes]\ndamage_base = 100.0\n[player.level]\nfirst_required_sparks_for_radiance = 100000.0\n";

	/**
	 * The test's config is appended to QUIET, so QUIET always applies.
	 */
	private static String run(String cfg, String... lines) {
		return GameConsole.run(GameConsole.newRun(QUIET + cfg), lines);
	}

	private static int count(String out, String s) {
		// The −1 limit keeps trailing empty pieces, so a match at the very end still counts. For
		// example, "a,b," split on "," gives 3 pieces, which is 2 occurrences.
		return out.split(Pattern.quote(s), -1).length - 1;
	}

	private static List<String> all(String out, String regex) {
		List<String> l = new ArrayList<>();
		for (Matcher m = Pattern.compile(regex).matcher(out); m.find();)
			l.add(m.groupCount() > 1 ? m.group(1) + m.group(2) : m.group(1));
		return l;
	}

	// 30 zombies (#3..#32) killed with one hit each: a kill drops a sphere at 50%, so none at all has odds 2^-30.
	private static String[] kills(String at, String... after) {
		// A 40-tick warm-up comes before the summons. The attack ids 3–32 rely on the summons
		// being numbered from 3.
		List<String> l = new ArrayList<>(List.of("tick 40"));
		for (int i = 3; i <= 32; i++)
			l.add("summon minecraft:zombie " + at);
		for (int i = 3; i <= 32; i++)
			l.add("attack " + i);
		l.addAll(List.of(after));
		return l.toArray(String[]::new);
	}

	@Test
	void slainMobsDropSpheresThatPayTheirSparksToThePlayerWhoTouchesThem() {
		// The entities listing shows each sphere's amount, and two more ticks let the player touch
		// them.
		String out = run(STRONG, kills("0 64 0", "entities", "tick 2", "/sexp get Dev"));
		List<String> amounts = all(out, "sphere_of_special_experience #\\d+ .* DATA_exp_count=(\\d+)");
		assertFalse(amounts.isEmpty(), out);
		// The sparks gained must equal the sum of the sphere amounts exactly.
		assertTrue(out.contains("[chat] Sparks: " + amounts.stream().mapToInt(Integer::parseInt).sum() + " / 100000"), out);
		assertEquals(amounts.size(), count(out, "[sound] stellarcraft:social_exp_collect"), out);
		assertEquals(amounts.size(), count(out, "[remove] stellarcraft:sphere_of_special_experience"), out);
	}

	@Test
	void spheresLeftAloneVanishAfter600Ticks() {
		// The zombies are killed at 20 64 0, and the spheres are listed again after 599 ticks and
		// after two more.
		String out = run(STRONG, kills("20 64 0", "tick 599", "mark", "tick 2", "/sexp get Dev"));
		int n = count(out, "[spawn] stellarcraft:sphere_of_special_experience");
		// parts[0] is everything before the marker, and parts[1] covers the last two ticks and the
		// readout.
		String[] parts = out.split("unknown verb mark");
		assertTrue(n > 0, out);
		assertEquals(0, count(parts[0], "[remove] stellarcraft:sphere_of_special_experience"), out);
		assertEquals(n, count(parts[1], "[remove] stellarcraft:sphere_of_special_experience"), out);
		assertTrue(parts[1].contains("[chat] Sparks: 0 / 100000") && !out.contains("social_exp_collect"), out);
	}

	@Test
	void enoughSparksLevelThePlayerUpAndTheSurplusCarriesOver() {
		// Default config: 49 sparks is below the first level's 50, and 70 gives level 1 with 70 −
		// 50 = 20 carried over toward the next requirement of 65.
		String out = run("", "tick 40", "/sexp set_xp Dev 49", "tick 2", "/sexp set_xp Dev 70", "tick 2", "/sexp get Dev");
		String[] parts = out.split("Your sparks are now 70");
		// No title may appear before the 70-spark command.
		assertFalse(parts[0].contains("[title]"), out);
		for (String s : List.of("[sound] stellarcraft:new_player_level_sounds", "[subtitle] Radiance level 1", "[title] Level up!", "[chat] Upgrade points gained: 1", "Radiance level: 1\n[chat] Sparks: 20 / 65"))
			assertTrue(parts[1].contains(s), out);
	}

	@Test
	void fallingStarWaitsFallsExplodesOnceAndLeavesItsWanderingStar() {
		// The teleport up to 150 lets the entities listing include the star, which spawns at
		// height 200.
		String out = run("", "tick 40", "/summon_star 30 64 0 false", "/tp 0 150 0", "entities", "/tp 0 64 0", "tick 599", "mark", "tick 1250");
		// The star's type is read from that listing, since it decides which star it leaves behind.
		String type = all(out, "falling_star #3 30.50 200.00 0.50 .*DATA_Star_Type=(\\w+)").get(0);
		String[] parts = out.split("unknown verb mark");
		// Nothing starts falling or explodes in the first 599 ticks.
		assertFalse(parts[0].contains("[explosion]") || parts[0].contains("star_start_falling"), out);
		assertEquals(1, count(out, "[explosion]"), out);
		// The falling sound must come before the single explosion at the landing point.
		assertTrue(parts[1].indexOf("star_start_falling_sounds") < parts[1].indexOf("[explosion] 30.50 64.25 0.50"), out);
		// A mythic star's wandering form is named differently from the other types.
		String star = type.equals("mythic") ? "wandering_mythic_star" : type + "_wandering_star";
		// The landing sound is followed at once by the wandering star's spawn as the next entity,
		// #4.
		assertTrue(parts[1].contains("[sound] stellarcraft:star_land_sound\n[spawn] stellarcraft:" + star + " #4 30.50 64.00 0.50"), out);
	}

	@Test
	void starCatcherCatchesWanderingStarsDiamondsTradeWithDarkOnesAndStarsWander() {
		List<String> l = new ArrayList<>(List.of("tick 40", "summon stellarcraft:yellow_wandering_star 3 64 0"));
		for (int i = 4; i <= 8; i++)
			l.add("summon stellarcraft:dark_wandering_star 3 64 3");
		// The catcher is used on the yellow star #3, and a diamond is used on the first dark star
		// #4. Then 100 ticks pass before the marker and a final listing.
		l.addAll(List.of("hold main stellarcraft:star_catcher", "interact 3", "tick 2", "hand", "entities", "hold main minecraft:diamond", "interact 4", "hand", "tick 100", "mark", "entities"));
		String out = run("", l.toArray(String[]::new));
		assertTrue(out.contains("[sound] stellarcraft:star_collect_sound\n[remove] stellarcraft:yellow_wandering_star #3"), out);
		// The caught yellow star comes back as a dropped item entity.
		assertTrue(out.contains("[spawn] minecraft:item #9 ") && out.contains("item=stellarcraft:yellow_star x1"), out);
		// One catch wears the catcher to damage 2, and the diamond comes back as a dark diamond.
		assertTrue(out.contains("[hand] stellarcraft:star_catcher x1 damage=2") && out.contains("[hand] stellarcraft:dark_diamond x1"), out);
		// Each of the five dark stars starts a stroll with 1/20 a tick: all still after 100 ticks has odds 0.95^500.
		List<String> at = all(out.split("unknown verb mark")[1], "dark_wandering_star #\\d (\\S+ )\\S+ (\\S+)");
		assertEquals(5, at.size(), out);
		assertTrue(at.stream().anyMatch(p -> !p.equals("3.50 3.50")), out);
	}

	@Test
	void bareHandedStarsAreSometimesCaughtAndOtherwiseFlee() {
		List<String> l = new ArrayList<>(List.of("tick 40"));
		// 60 yellow stars, ids 3–62, are summoned at one spot and then used in id order.
		for (int i = 3; i <= 62; i++)
			l.add("summon stellarcraft:yellow_wandering_star 3 64 0");
		for (int i = 3; i <= 62; i++)
			l.add("interact " + i);
		l.add("tick 2");
		// 60 tries at 30%: neither outcome is missing with odds above 1e-9.
		String out = run("", l.toArray(String[]::new));
		int caught = count(out, "star_collect_sound"), fled = count(out, "star_not_collected_sound");
		// Every try ends in exactly one of the two sounds.
		assertTrue(caught > 0 && fled > 0 && caught + fled == 60, out);
		// Only a catch drops an item.
		assertEquals(caught, count(out, "[spawn] minecraft:item"), out);
	}

	@Test
	void starItemUsedOnABlockReleasesItsWanderingStar() {
		// The red star is used on the top face of the block under 3 64 0. The mythic star is used
		// on 3 63 3 with no face given.
		String out = run("", "tick 40", "hold main stellarcraft:red_star 2", "useon 3 63 0 up", "hand", "hold main stellarcraft:mythic_star", "useon 3 63 3");
		// The release spawns #3 on the block above the target and uses up one of the two items.
		assertTrue(out.contains("[spawn] stellarcraft:red_wandering_star #3 3.50 64.00 0.50\n[hand] stellarcraft:red_star x1"), out);
		// The mythic star's use must not spawn anything.
		assertFalse(out.contains("#4"), out);
	}

	@Test
	void starCompassPointsAtTheNearestStarOfTheFirstTypeAndWandersWithoutOne() {
		// Four hand readings: two with no stars, 7 ticks apart; one after summoning two yellow
		// stars and a closer red one; one after turning with /tp.
		String out = run("", "tick 40", "hold main stellarcraft:star_compass", "hand", "tick 7", "hand", "summon stellarcraft:yellow_wandering_star 10 64 0",
				"summon stellarcraft:yellow_wandering_star 0 64 -40", "summon stellarcraft:red_wandering_star 0 64 -3", "hand", "/tp 0 64 0 -90", "hand");
		// Only the values are pinned: the two readings without stars differ, and turning changes
		// the reading with stars present.
		assertEquals(List.of("13.00", "19.00", "8.00", "16.00"), all(out, "star_compass/position=(\\S+)"), out);
	}

	@Test
	void starfallAnalyzerReadsTheNearestFallingStarInTheActionBar() {
		// The analyzer is used once after /starfall true and four more times after two stars are
		// summoned and listed.
		String out = run("", "tick 40", "place stellarcraft:starfall_analyzer_block 2 64 0", "/starfall true", "useon 2 64 0", "/summon_star 40 64 40 false", "/summon_star 12 64 5 false",
				"/tp 0 150 0", "entities", "/tp 0 64 0", "useon 2 64 0", "useon 2 64 0", "useon 2 64 0", "useon 2 64 0");
		Matcher m = Pattern.compile("falling_star #4 .*DATA_Star_Type=(\\w+) DATA_tick_for_fall=(\\d+)").matcher(out);
		assertTrue(m.find(), out);
		// The remaining ticks are rounded to seconds this way. For example, 1801 ticks gives (1801
		// + 20) / 20 = 91 seconds, shown as 1:31.
		int s = (Integer.parseInt(m.group(2)) + 20) / 20;
		// One action-bar line per use, in this order. The first line is the scheduled starfall
		// notice; the others come from the nearest star, #4.
		List<String> expected = List.of("A starfall is coming next night", "Star type: " + m.group(1), "Landing point: X 10, Z 5", "2 stars are falling", String.format("Time until landing: %d:%02d", s / 60, s % 60));
		assertEquals(expected, all(out, "\\[actionbar\\] (.*)"), out);
	}

	@Test
	void oreResonancePickaxeMarksTheMatchingOresInRangeOncePerCooldown() {
		// Four ores are placed: two coal ores, one more coal ore at 4 62 0 and one iron ore. The
		// pickaxe carries the ore_resonance id, and the coal held in the off hand picks the ore
		// type. A second use follows the first.
		String out = run("", "tick 40", "place minecraft:coal_ore 2 62 0", "place minecraft:deepslate_coal_ore -2 63 3", "place minecraft:coal_ore 4 62 0", "place minecraft:iron_ore 1 62 1",
				"hold main minecraft:iron_pickaxe 1 stellar_id=ore_resonance", "hold off minecraft:coal_ore 5", "use", "hand", "entities", "use");
		// Only the coal ore at 2 62 0 and the deepslate coal ore at −2 63 3 are marked. The
		// markers sit at the block's x and z centre at the ore's own y.
		assertEquals(List.of("2.50 62.00 0.50", "-1.50 63.00 3.50"), all(out, "\\[spawn\\] stellarcraft:block_glowing_ore_resonance #\\d+ (.*)"), out);
		// Exactly two markers carry the coal type, so the second use marks nothing more.
		assertEquals(2, count(out, "DATA_ore_type=coal"), out);
		// The pickaxe's damage after the uses is pinned at 64.
		assertTrue(out.contains("[hand] minecraft:iron_pickaxe x1 damage=64"), out);
	}
}
