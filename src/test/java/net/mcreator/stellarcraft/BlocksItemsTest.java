/*
 * Runs console scripts through GameConsole and checks what the printed output says about the mod's
 * items. Each test sends a list of verbs and commands, then matches creative tab listings, screen
 * text, chat, tooltips, HUD draws and the held stack's data. The find helper turns each output
 * pattern into the ordered list of its first capture group, so the order of lines in the output is
 * part of what is checked.
 */
package net.mcreator.stellarcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class BlocksItemsTest {
	/**
	 * The regex must have a capture group. Matches are collected in the order they appear, and
	 * duplicates are kept.
	 */
	private static List<String> find(String out, String regex) {
		List<String> l = new ArrayList<>();
		for (Matcher m = Pattern.compile(regex).matcher(out); m.find();)
			l.add(m.group(1));
		return l;
	}

	@Test
	void tabsListTheModItems() {
		// Keeps only single-count entries. When an entry's data has stellar_id as its second key,
		// the capture runs up to the end of that id word, so templates that differ only by their
		// id still read as different.
		List<String> tab = find(GameConsole.run("tab stellarcraft:stellar_craft_tab", "tab minecraft:food_and_drinks"), "\\[tab\\] (\\S+ x1(?: \\{[^,]+,stellar_id:\"\\w+)?)");
		// 35 entries in a fixed order: index 0–2 are the table, analyzer and book, 27 is the plain
		// template, 28–33 are templates told apart by stellar_id, and 34 is the mythic star.
		assertEquals(35, tab.size(), tab.toString());
		assertEquals(List.of("stellarcraft:stellar_table x1", "stellarcraft:starfall_analyzer_block x1", "stellarcraft:stellar_book x1"), tab.subList(0, 3));
		assertEquals("stellarcraft:star_upgrade_smithing_template x1", tab.get(27));
		// Keeps only what follows the last quote, so an entry ending in stellar_id:"hunter becomes
		// "hunter".
		assertEquals(List.of("hunter", "thunder_strike", "energy_burst", "vein_break", "ore_resonance", "overload"), tab.subList(28, 34).stream().map(s -> s.substring(s.lastIndexOf('"') + 1)).toList());
		assertEquals("stellarcraft:mythic_star x1", tab.get(34));
	}

	@Test
	void stellarBookShowsStatsAndBuysLevels() {
		// two codex reads give two intelligence points; 809 points pay Momentum level 1 (270) but not level 2 (540)
		String out = GameConsole.run("tick 40", "hold main stellarcraft:knowledge_codex 2", "use", "use", "hold main stellarcraft:stellar_book 1 upgrade_mode=true", "xp 809", "use",
				"screen 230 125", "click 6", "click 6", "xp 1", "click 6", "screen", "click 11");
		// The book's stat page should show the two intelligence points from the two codex reads
		// and the 809 experience points given.
		assertTrue(out.contains("[screen] Stellar Book\n") && out.contains("Radiance level: 0\n") && out.contains("Max stamina: 20\n") && out.contains("Intelligence: 2\n"), out);
		assertTrue(out.contains("Experience points: 809\n") && out.contains("[tooltip] Momentum\n") && out.contains("[tooltip] Level: 0 | XP cost - 270\n"), out);
		// Worked numbers: 809 − 270 leaves 539, one short of level 2's 540, so the second click is
		// refused. After xp 1 the third click buys level 2 and leaves 0. The closing click 11 is
		// refused because both intelligence points are spent.
		assertEquals(List.of("Not enough experience or intelligence to learn this upgrade.", "Not enough experience or intelligence to learn this upgrade."), find(out, "\\[chat\\] (Not enough.*)"));
		assertTrue(out.contains("supg_level-2_noactive.png 226 119") && out.contains("Experience points: 0\n") && out.contains("Spent: 2 | Unspent: 0\n"), out);
	}

	@Test
	void stellarBookTogglesLearnedUpgrades() {
		String out = GameConsole.run("tick 40", "hold main stellarcraft:knowledge_codex", "use", "hold main stellarcraft:stellar_book 1 upgrade_mode=true", "xp 280", "use", "click 11", "close",
				"hold main stellarcraft:stellar_book", "use", "click 0", "click 11", "hand", "screen", "click 11", "hand", "hold main stellarcraft:stellar_book 1 upgrades_active=3", "click 11", "hand");
		// One entry per hand verb, in order, holding the stack's data inside the braces.
		List<String> hands = find(out, "\\[hand\\] .*data=\\{(.*)\\}");
		assertTrue(out.contains("[chat] You have not learned this upgrade yet.\n") && out.contains("supg_level-1_active.png 299 159"), out);
		// After learning with click 11 and then reopening a book that is not in upgrade mode,
		// click 11 switches FastRecovery on and counts one active upgrade.
		assertTrue(hands.get(0).contains("FastRecovery_active:1b") && hands.get(0).contains("upgrades_active:1.0d"), out);
		// A second click 11 switches it off again, and the count drops back to 0.
		assertTrue(hands.get(1).contains("FastRecovery_active:0b") && hands.get(1).contains("upgrades_active:0.0d"), out);
		// A book already at three active upgrades refuses to switch on a fourth.
		assertTrue(out.contains("[chat] At most three upgrades can be active at once.\n") && !hands.get(2).contains("FastRecovery_active:1b"), out);
	}

	@Test
	void pickedUpBookIsReset() {
		// The picked-up stack arrives with upgrade mode and two active flags set, and the hand
		// shows all of them cleared.
		String out = GameConsole.run("tick 40", "pickup stellarcraft:stellar_book 1 upgrade_mode=true upgrades_active=2 OrbMastery_active=true Momentum_active=true", "hand");
		String data = find(out, "\\[hand\\] stellarcraft:stellar_book x1 .*data=\\{(.*)\\}").get(0);
		assertTrue(data.contains("upgrade_mode:0b") && data.contains("upgrades_active:0.0d") && data.contains("OrbMastery_active:0b") && data.contains("Momentum_active:0b"), out);
	}

	@Test
	void knowledgeCodexTeachesUpToThirty() {
		// The first "use 3" must leave the stack whole at 32. Then 31 plain uses follow.
		List<String> in = new ArrayList<>(List.of("tick 40", "hold main stellarcraft:knowledge_codex 32", "use 3", "hand"));
		in.addAll(java.util.Collections.nCopies(31, "use"));
		in.add("hand");
		String out = GameConsole.run(in.toArray(String[]::new));
		List<String> chat = find(out, "\\[chat\\] (.*)");
		assertTrue(out.contains("[hand] stellarcraft:knowledge_codex x32 damage=0 data={soundTick:0.0d}\n"), out);
		// 30 uses grant a level each, and the 31st is refused. Only the granting uses consume a
		// codex, so 32 − 30 leaves 2.
		assertEquals(31, chat.size(), out);
		assertTrue(chat.subList(0, 30).stream().allMatch("The codex granted you one intelligence level."::equals), out);
		assertEquals("You have already learned everything the codex can teach.", chat.get(30));
		assertTrue(out.contains("[hand] stellarcraft:knowledge_codex x2 "), out);
	}

	@Test
	void catalystChargesLookingUpAtTheDaySky() {
		// Four readings: at night looking straight up, by day looking level, by day looking up,
		// and by day looking up under a stone block placed above.
		String out = GameConsole.run("tick 40", "hold main stellarcraft:stellar_catalyst", "/tp ~ ~ ~ ~ -90", "time 18000", "use 5", "tooltip", "time 6000", "/tp ~ ~ ~ ~ 0", "use 5",
				"tooltip", "/tp ~ ~ ~ ~ -90", "use 5", "tooltip", "place minecraft:stone 0 70 0", "use 5", "tooltip");
		// Only the daytime use looking up charges, by 50. The use under the stone leaves the
		// capacity at 50.
		assertEquals(Arrays.asList("0", "0", "50", "50"), find(out, "\\[tooltip\\] Capacity: (\\d+) / 10000"));
	}

	@Test
	void templateAndStarItems() {
		// The plain template, then an active template carrying the hunter id and its name and
		// description keys. Next, a red star is used on the block below, and after that a dark
		// star is held.
		String out = GameConsole.run("tick 40", "hold main stellarcraft:star_upgrade_smithing_template", "tooltip",
				"hold main stellarcraft:star_upgrade_smithing_template_active 1 stellar_type=weapon stellar_id=hunter stellar_name=item.stellarcraft.star_upgrade_st.weapon.hunter.name stellar_description=item.stellarcraft.star_upgrade_st.weapon.hunter.desc",
				"tooltip", "hold main stellarcraft:red_star 2", "useon 0 63 0 up", "tick 30", "hud", "hold main stellarcraft:dark_star", "tick 2", "hud");
		assertTrue(out.contains("Star Upgrade (not resonated)\n") && out.contains(" Hunter\n") && out.contains("Deals more damage to mobs\n"), out);
		assertTrue(out.contains("[spawn] stellarcraft:red_wandering_star "), out);
		// After the red star's release, the HUD draws a count out of 10 as one digit.
		assertTrue(Pattern.compile("\\[text\\] \\d+ \\d+ [0-9]/10\n").matcher(out).find(), out);
		assertTrue(out.contains("hp_wither_bar.png"), out);
	}

	@Test
	void mythicStarIsEatenForStamina() {
		// With no warm-up tick, eating one of two mythic stars leaves one in hand and shows a
		// stamina label beginning 29.6.
		String out = GameConsole.run("hold main stellarcraft:mythic_star 2", "eat", "hud", "hand");
		assertTrue(out.contains(" 29.6/") && out.contains("[hand] stellarcraft:mythic_star x1 "), out);
	}
}
