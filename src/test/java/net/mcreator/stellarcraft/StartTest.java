/*
 * Smoke tests: the mod loads and its command answers, player variables persist, and config edits
 * take effect. Running GameConsole again on a directory from newRun(null) restarts the game on the
 * same saved world and config.
 */
package net.mcreator.stellarcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void modLoadsAndItsCommandRuns() {
		String out = GameConsole.run("/dimension_level get nether", "/dimension_level get", "/dimension_level get end");
		assertTrue(out.contains("[chat] The Nether requires radiance level 15"), out);
		// Leaving out the dimension must print an error line instead of a reply.
		assertTrue(out.contains("[error] "), out);
		assertTrue(out.contains("[chat] The End requires radiance level 30"), out);
	}

	@Test
	void variablesSurviveDeathRelogAndRestart() {
		Path dir = GameConsole.newRun(null);
		String out = GameConsole.run(dir, "tick 40", "/sexp set_level Dev 12", "die", "tick 5", "/sexp get Dev", "/sexp set_xp Dev 30", "relog", "tick 5", "/sexp get Dev");
		// Two lines are expected: one after the death and one after the relog.
		assertEquals(2, out.split("\\[chat\\] Radiance level: 12\n", -1).length - 1, out);
		assertTrue(out.contains("[chat] Sparks: 30 / "), out);
		// A second run on the same directory restarts the game, so level and sparks must come back
		// from saved data.
		out = GameConsole.run(dir, "/sexp get Dev");
		assertTrue(out.contains("[chat] Radiance level: 12\n[chat] Sparks: 30 / "), out);
	}

	@Test
	void configChangedInTheFileIsReadAtNextStart() throws Exception {
		Path dir = GameConsole.newRun(null);
		GameConsole.run(dir);
		Path toml = dir.resolve("serverconfig/stellarcraft-server.toml");
		String config = Files.readString(toml);
		assertTrue(config.contains("required_radiance_for_nether = 15.0"), config);
		// The file is changed between runs, so the new value can only come from reading it at the
		// next start.
		Files.writeString(toml, config.replace("required_radiance_for_nether = 15.0", "required_radiance_for_nether = 20.0"));
		assertTrue(GameConsole.run(dir, "/dimension_level get nether").contains("[chat] The Nether requires radiance level 20"));
	}
}
