/*
 * Tests for the upgrade panel, the knowledge codex, the learning book and the stellar lectern
 * screens. The panel is opened with its key binding. Its frames are split on the panel texture, so
 * f[1] is the first panel frame, and "click n" presses button n.
 */
package net.mcreator.stellarcraft;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class UpgradePanelTest {
	private static final String PANEL = "key key.stellarcraft.upgrade_panel";

	@Test
	void panelBuysStatsWithPoints() {
		// 100 sparks give one level and one point; screen 284 73 hovers the health button; 30 more levels give 36 points
		List<String> in = new ArrayList<>(List.of("tick 40", "/sexp set_xp Dev 100", "tick 1", PANEL, "screen 284 73", "click 0", "tick 1", "screen", "hud", "click 1",
				"/sexp set_xp Dev 100000000", "tick 30"));
		// Twenty of these buys succeed and the twenty-first hits the stat's maximum, leaving 36 −
		// 20 = 16 points.
		in.addAll(Collections.nCopies(21, "click 3"));
		in.add("screen");
		String out = GameConsole.run(in.toArray(String[]::new));
		String[] f = out.split("\\[texture\\] stellarcraft:textures/screens/upgrade_panel.png", -1);
		assertTrue(f[1].contains("[text] 8 12 Available points: 1") && f[1].contains("Health: 10 >> 12") && f[1].contains("Damage: 1 >> 1.25") && f[1].contains("Stamina: 20 >> 24"), f[1]);
		assertTrue(f[1].contains("[tooltip] Raises your maximum health."), f[1]);
		// Health 10 >> 12 in f[1] becomes 12 >> 14 after the one point is spent, and the next
		// click is refused for lack of points.
		assertTrue(f[2].contains("Available points: 0") && f[2].contains("Health: 12 >> 14") && f[2].contains("[text] 143 196 10/12"), f[2]);
		assertTrue(f[2].contains("[chat] Not enough upgrade points."), f[2]);
		// A split into 21 pieces means 20 upgrade sounds, one per successful buy.
		assertTrue(f[2].split("upgrade_player_stat_sound", -1).length == 21 && f[2].contains("[chat] This stat is already at its maximum level."), f[2]);
		assertTrue(f[3].contains("Regen: 1.4\n") && f[3].contains("Available points: 16"), f[3]);
	}

	@Test
	void codexTurnsBoughtIntelligenceIntoCodexLevel() {
		String out = GameConsole.run("tick 40", "/sexp set_xp Dev 100", "tick 1", PANEL, "click 4", "tick 1", "screen", "close", "hold main stellarcraft:knowledge_codex", "use",
				PANEL, "screen");
		String[] f = out.split("\\[texture\\] stellarcraft:textures/screens/upgrade_panel.png", -1);
		assertTrue(f[1].contains("Available points: 0") && f[1].contains("Intellect: 1 >> 2"), f[1]);
		assertTrue(f[1].contains("[chat] The codex turned a bought intelligence level into a codex level and gave the upgrade point back."), f[1]);
		// After the codex use, the point is back while the intellect preview still reads 1 >> 2.
		assertTrue(f[2].contains("Available points: 1") && f[2].contains("Intellect: 1 >> 2"), f[2]);
	}

	@Test
	void learningBookShowsAPickaxeQuest() {
		// every pickaxe quest puts sticks in slot 7, drawn at 205 71
		String out = GameConsole.run("tick 40", "key key.stellarcraft.learning_book", "slot 0 minecraft:diamond_pickaxe", "tick 1", "screen", "tick 1", "screen",
				"slot 0 minecraft:air", "tick 2", "screen");
		String[] f = out.split("\\[texture\\] stellarcraft:textures/screens/learning_book_gui.png", -1);
		// One tick after the pickaxe is placed, only the pickaxe is drawn; the quest's sticks
		// appear only after a further tick.
		assertTrue(f[0].contains("[screen] Learning Book") && f[1].contains("[item] minecraft:diamond_pickaxe 151 71") && !f[1].contains("205 71"), out);
		assertTrue(f[2].contains("[item] minecraft:stick 205 71"), f[2]);
		// With the slot emptied, the frame must draw no item at all.
		assertFalse(f[3].contains("[item]"), f[3]);
	}

	@Test
	void lecternOpensItsScreen() {
		String out = GameConsole.run("tick 40", "place stellarcraft:stellar_lectern 1 64 1", "useon 1 64 1", "screen");
		assertTrue(out.contains("[screen] Stellar Lectern\n[texture] stellarcraft:textures/screens/stellar_lectern_gui.png 125 37 0 0\n[text] 6 6 Stellar Lectern"), out);
	}
}
