/*
 * Checks the mod's data against its code and checks two world behaviours. The first test collects
 * every dotted lowercase string literal in the main sources, plus a key for each name passed to
 * register in four registry classes. It then requires each of those keys in the English language
 * file. The other tests drive GameConsole and match recipe, explosion, spawn, remove and entity
 * lines.
 */
package net.mcreator.stellarcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

class DataTest {
	@Test
	void everyTranslationKeyInTheCodeHasEnglishText() throws IOException {
		// Read from the classpath, so the test sees the language file as packaged resources rather
		// than the source tree.
		JsonObject lang = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/stellarcraft/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();
		Set<String> keys = new TreeSet<>();
		try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
			for (Path f : files.filter(p -> p.toString().endsWith(".java")).toList()) {
				// Any quoted literal that starts with a lowercase letter and has at least one dot,
				// such as "key.stellarcraft.upgrade_panel", counts as a key. So every such literal
				// in the main code needs an English entry.
				Matcher m = Pattern.compile("\"([a-z][a-z0-9_]*(\\.[a-z0-9_]+)+)\"").matcher(Files.readString(f));
				while (m.find())
					keys.add(m.group(1));
			}
		}
		// the registered names: item.stellarcraft.<name> and the like
		for (String[] r : new String[][] {{"Items", "item"}, {"Blocks", "block"}, {"Entities", "entity"}, {"MobEffects", "effect"}}) {
			// Builds the file name from the first element, for example StellarcraftModItems.java.
			// Then each register("red_star" there becomes item.stellarcraft.red_star.
			Matcher m = Pattern.compile("register\\(\"([a-z0-9_]+)\"").matcher(Files.readString(Path.of("src/main/java/net/mcreator/stellarcraft/init/StellarcraftMod" + r[0] + ".java")));
			while (m.find())
				keys.add(r[1] + ".stellarcraft." + m.group(1));
		}
		// A floor on the count, because an empty or near-empty scan would pass the next assertion
		// without checking anything.
		assertTrue(keys.size() > 150, keys.toString());
		// Comparing with the empty set makes a failure print exactly the keys that are missing.
		assertEquals(Set.of(), keys.stream().filter(k -> !lang.has(k)).collect(Collectors.toSet()));
	}

	@Test
	void carryingTheThreeStarsUnlocksTheStellarBookOnce() {
		// Two stars are not enough. The third completes the set, and the relog must not grant the
		// recipe again. The /max_level output acts as a marker between the two phases.
		String out = GameConsole.run("give stellarcraft:red_star", "give stellarcraft:yellow_star", "tick 5", "/max_level get", "give stellarcraft:blue_star", "tick 5", "relog", "tick 5");
		// A split length of 2 means the recipe line was printed exactly once.
		assertEquals(2, out.split("\\[recipe\\] stellarcraft:stellar_book", -1).length, out);
		// The recipe is granted only after the marker, that is, after the blue star is added.
		assertTrue(out.indexOf("[recipe] stellarcraft:stellar_book") > out.indexOf("Maximum radiance level"), out);
	}

	@Test
	void fallingStarLandingHurtsWhatStandsWithinReach() {
		// no random stars or starfalls; the star falls within 1801 ticks and lands at 10.5 64 10.5: the cow at 15.5 15.5 is in
		// the star's reach (5 each way) but out of its explosion's (6 around), the one at 17.5 10.5 out of both
		String out = GameConsole.run(GameConsole.newRun("[world.falling_star_event]\nfalling_star_active = false\n[world.starfall_event]\nstarfall_active = false\n"),
				"/summon_star 10 64 10 false", "summon minecraft:cow 15 64 15", "summon minecraft:cow 17 64 10", "tick 1900", "entities");
		// The explosion is centred a quarter block above the landing point.
		assertTrue(out.contains("[explosion] 10.50 64.25 10.50"), out);
		Matcher near = Pattern.compile("\\[spawn\\] minecraft:cow (#\\d+) 15.50").matcher(out);
		// Takes the near cow's id from its spawn line and requires that same id to be removed.
		assertTrue(near.find() && out.contains("[remove] minecraft:cow " + near.group(1)), out);
		// The far cow must stay where it was summoned and keep full health.
		assertTrue(out.contains("[entity] minecraft:cow #") && out.contains(" 17.50 64.00 10.50 health=10.00/10.00"), out);
		// The landing leaves some kind of star at the landing point.
		assertTrue(Pattern.compile("\\[spawn\\] stellarcraft:[a-z_]+_star #\\d+ 10.50 64.00 10.50").matcher(out).find(), out);
		assertFalse(out.contains("[error]"), out);
	}
}
