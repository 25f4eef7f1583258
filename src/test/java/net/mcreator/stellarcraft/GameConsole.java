/*
 * Runs one console session per call and returns its whole printed output as one string. newRun
 * makes a temporary run folder and, when asked, writes the mod's server config into it. run points
 * the game at that folder through a process-wide system property, joins the lines with newlines as
 * input, and captures what the game prints. Reusing one folder across calls carries the saved
 * state into the next call.
 */
package net.mcreator.stellarcraft;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.Main;

/**
 * Drives the stand-in game's console as a player would: each call starts the server on a run
 * folder, feeds it the lines and returns what it printed.
 */
public final class GameConsole {
	private GameConsole() {
	}

	/** A fresh run folder; config, when not null, is written as the server config file. */
	public static Path newRun(String config) {
		try {
			// Each call makes a new folder, so runs that do not share a Path start from nothing.
			Path dir = Files.createTempDirectory("stellarcraft-run");
			if (config != null) {
				Files.createDirectories(dir.resolve("serverconfig"));
				// Written under serverconfig, where the tests' TOML settings are read from. With
				// null, no file is written and the defaults apply.
				Files.writeString(dir.resolve("serverconfig/stellarcraft-server.toml"), config);
			}
			return dir;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Runs the lines on a fresh world with the default config. */
	public static String run(String... lines) {
		return run(newRun(null), lines);
	}

	/** Runs the lines on the given run folder (its saved player and config carry over). */
	public static String run(Path dir, String... lines) {
		// Must be set before Main.run starts. It is a single process-wide value, so every call
		// overwrites the previous folder.
		System.setProperty("stellarcraft.run", dir.toString());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The lines are joined with newline separators, so each string is one input line. The
		// print stream flushes automatically and encodes in UTF-8.
		Main.run(new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(bytes, true, StandardCharsets.UTF_8));
		// Decoded with the same charset as the stream, so non-ASCII output comes back intact.
		return bytes.toString(StandardCharsets.UTF_8);
	}
}
