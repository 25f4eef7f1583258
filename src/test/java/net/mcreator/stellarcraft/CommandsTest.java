/*
 * Runs the mod's chat commands through GameConsole on fresh worlds and checks the chat, spawn and
 * error lines they print. Some tests pass a config to newRun to change the limits. Counts of a
 * phrase are taken by splitting on it with a limit of −1, so a split length of 2 means the phrase
 * appeared exactly once.
 */
package net.mcreator.stellarcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandsTest {
	@Test
	void sexpGetTellsThePlayersRadianceOrTheSelectorsError() {
		String out = GameConsole.run("/sexp get Dev", "/sexp get Nobody");
		// The three chat lines for the known player must be adjacent, and the unknown name's error
		// must come straight after them.
		assertTrue(out.contains("[chat] Player: Dev\n[chat] Radiance level: 0\n[chat] Sparks: 0 / 50\n[error] No player was found"), out);
	}

	@Test
	void sexpSetLevelSetsAndSaysIt() {
		String out = GameConsole.run("/sexp set_level Dev 12", "/sexp get Dev");
		assertTrue(out.contains("[chat] Your radiance level is now 12"), out);
		assertTrue(out.contains("[chat] Radiance level: 12"), out);
	}

	@Test
	void sexpSetLevelIsCutToTheConfiguredMaximum() {
		// The config written into the run folder sets the maximum to 40, so a request for 500 is
		// cut to 40 both in the reply and in the stored level.
		String out = GameConsole.run(GameConsole.newRun("[player.level]\nmax_radiance = 40.0\n"), "/sexp set_level Dev 500", "/sexp get Dev");
		assertTrue(out.contains("[chat] Your radiance level is now 40"), out);
		assertTrue(out.contains("[chat] Radiance level: 40"), out);
	}

	@Test
	void sexpSetXpSetsTheSparksAndSaysIt() {
		String out = GameConsole.run("/sexp set_xp Dev 30", "/sexp get Dev");
		assertTrue(out.contains("[chat] Your sparks are now 30"), out);
		assertTrue(out.contains("[chat] Sparks: 30 / 50"), out);
	}

	@Test
	void maxLevelGetTellsTheConfiguredMaximum() {
		// With no config file, the default maximum is 100.
		assertTrue(GameConsole.run("/max_level get").contains("[chat] Maximum radiance level: 100"));
	}

	@Test
	void starfallSchedulesAndCancelsTheNextNightsStarfall() {
		// The analyzer is used three times: before scheduling, after /starfall true, and after
		// /starfall false.
		String out = GameConsole.run("tick 40", "place stellarcraft:starfall_analyzer_block 2 64 2", "useon 2 64 2", "/starfall true", "useon 2 64 2", "/starfall false", "useon 2 64 2");
		// A split length of 2 means the warning showed only for the middle use.
		assertEquals(2, out.split("A starfall is coming next night", -1).length, out);
	}

	@Test
	void summonStarDropsAStarOverTheColumnAndTellsOnlyWhenAsked() {
		String out = GameConsole.run("/summon_star 10 64 10 true", "/summon_star 20 70 20 false");
		// The star appears above the block centre (x.50, z.50) at height 200 whatever y was given,
		// and the announcement follows its spawn directly.
		assertTrue(out.contains("[spawn] stellarcraft:falling_star #") && out.contains(" 10.50 200.00 10.50\n[chat] Dev summoned a falling star!"), out);
		assertTrue(out.contains(" 20.50 200.00 20.50"), out);
		// Only the call with true announces, so the phrase appears exactly once.
		assertEquals(2, out.split("summoned a falling star", -1).length, out);
		assertFalse(out.contains("[error]"), out);
	}
}
