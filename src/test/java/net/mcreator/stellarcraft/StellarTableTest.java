/*
 * Tests for the stellar table block and its recipes. OPEN places a table and opens its screen, and
 * table() appends each test's lines to it. Every "screen" prints a frame that starts with the
 * table's GUI texture, so frames() splits the transcript into f[0], the text before the first
 * frame, then one piece per frame. Slot 0 holds the template, slot 1 the dust and slot 2 a
 * catalyst.
 */
package net.mcreator.stellarcraft;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StellarTableTest {
	private static final String[] OPEN = {"tick 40", "place stellarcraft:stellar_table 1 64 1", "useon 1 64 1"};
	/**
	 * CATALYST ends at "capacity=" so each test appends the starting capacity.
	 */
	private static final String TEMPLATE = "slot 0 stellarcraft:star_upgrade_smithing_template", CATALYST = "slot 2 stellarcraft:stellar_catalyst capacity_max=10000 capacity=";

	private static String[] table(String... lines) {
		String[] all = new String[OPEN.length + lines.length];
		System.arraycopy(OPEN, 0, all, 0, OPEN.length);
		System.arraycopy(lines, 0, all, OPEN.length, lines.length);
		return all;
	}

	private static String[] frames(String out) {
		return out.split("\\[texture\\] stellarcraft:textures/screens/stellar_table_gui.png", -1);
	}

	@Test
	void tableResonatesTemplateOver3600Ticks() {
		// screen 210 70 hovers the empty catalyst slot; 180 92 hovers slot 0
		String out = GameConsole.run(table("screen 210 70", TEMPLATE, "slot 1 stellarcraft:red_star_dust", CATALYST + "10000", "tick 1200", "screen",
				"tick 2399", "screen", "tick 1", "screen 180 92", TEMPLATE, "slot 1 stellarcraft:yellow_star_dust", "tick 3600", "screen 180 92"));
		String[] f = frames(out);
		assertTrue(f[0].contains("[screen] Stellar Table") && f[1].contains("catalyst_slot.png") && f[1].contains("star_slot.png") && f[1].contains("[tooltip] Place a Stellar Catalyst here"), out);
		// After 1200 of the 3600 ticks the craft shows stage 4; after 3599 ticks it shows 11, one
		// tick before it completes.
		assertTrue(f[2].contains("sct_progress_4.png") && f[2].contains("catalyst_progress_8.png") && f[3].contains("sct_progress_11.png"), out);
		// At tick 3600 the active template replaces the input, the dust is used up and progress is
		// back at 0.
		assertTrue(f[4].contains("[item] stellarcraft:star_upgrade_smithing_template_active 177 89") && !f[4].contains("red_star_dust") && f[4].contains("sct_progress_0.png"), f[4]);
		assertTrue(f[4].contains("Weapons") && !f[4].contains("Tools"), f[4]);
		assertTrue(f[5].contains("Tools"), f[5]);
	}

	@Test
	void catalystRunningOutPausesTheCraft() {
		// The crafting ticks add up as 1000 + 2599 + 1 = 3600, one unit of capacity per crafting
		// tick; the 100 ticks with a catalyst that has no capacity must not advance it.
		String out = GameConsole.run(table(TEMPLATE, "slot 1 stellarcraft:red_star_dust", CATALYST + "1000", "tick 3600", "screen",
				CATALYST + "2599", "tick 2599", "slot 2 stellarcraft:stellar_catalyst capacity_max=10000", "tick 100", "screen", CATALYST + "1", "tick 1", "screen"));
		String[] f = frames(out);
		assertTrue(f[1].contains("sct_progress_3.png") && f[1].contains("catalyst_progress_0.png") && f[1].contains("[item] stellarcraft:star_upgrade_smithing_template 177 89"), f[1]);
		assertTrue(f[2].contains("sct_progress_11.png") && f[2].contains("[item] stellarcraft:red_star_dust"), f[2]);
		assertTrue(f[3].contains("[item] stellarcraft:star_upgrade_smithing_template_active 177 89") && !f[3].contains("red_star_dust"), f[3]);
	}

	@Test
	void removingAnIngredientRestartsTheCraft() {
		// After the dust is taken out for one tick, another 1800 ticks reach only stage 6, so the
		// earlier 1800 ticks were discarded.
		String out = GameConsole.run(table(TEMPLATE, "slot 1 stellarcraft:red_star_dust", CATALYST + "10000", "tick 1800", "slot 1 minecraft:air", "tick 1",
				"slot 1 stellarcraft:red_star_dust", "tick 1800", "screen"));
		assertTrue(out.contains("sct_progress_6.png") && out.contains("[item] stellarcraft:star_upgrade_smithing_template 177 89"), out);
	}

	@Test
	void jeiShowsTheTableRecipes() {
		String out = GameConsole.run("jei");
		String cat = out.substring(out.indexOf("[jei] Stellar Table Recipe (stellarcraft:stellar_table_recipe_type)"));
		for (String dust : new String[]{"red", "yellow"})
			assertTrue(cat.contains("[slot] input 16 36 stellarcraft:star_upgrade_smithing_template\n[slot] input 68 36 stellarcraft:" + dust
					+ "_star_dust\n[slot] input 42 8 stellarcraft:stellar_catalyst\n[slot] output 68 18 stellarcraft:star_upgrade_smithing_template_active"), cat);
		// Splitting into three pieces means "180 seconds" appears twice, once per dust recipe.
		assertTrue(cat.split("180 seconds", -1).length == 3, cat);
	}

	@Test
	void smithingTableStampsTheUpgradeOnce() {
		// 226 88 hovers the smithing result slot
		String out = GameConsole.run("tick 40", "place minecraft:smithing_table 1 64 1", "useon 1 64 1",
				"slot 0 stellarcraft:star_upgrade_smithing_template_active stellar_id=vein_break stellar_type=tool stellar_name=item.stellarcraft.star_upgrade_st.tool.vein_break.name",
				"slot 1 minecraft:diamond_pickaxe", "slot 2 minecraft:blaze_powder", "tick 1", "screen 226 88",
				"slot 1 minecraft:diamond_pickaxe stellar_id=overload", "tick 1", "screen 226 88", "slot 1 minecraft:diamond_sword", "tick 1", "screen 226 88");
		assertTrue(out.contains("[tooltip] Diamond Pickaxe\n[tooltip] ⭐ Upgrade: - Vein Break"), out);
		// "223 85" is where the result item is drawn. From the first upgrade tooltip on, no result
		// may appear, so both the already-upgraded pickaxe and the sword are refused.
		String refused = out.substring(out.indexOf("[tooltip] ⭐"));
		assertFalse(refused.contains("223 85"), refused);
	}
}
