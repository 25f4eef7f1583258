/*
 * Declares the mod's server config schema with NeoForge's ModConfigSpec. It covers radiance
 * progression, base player attributes, the stamina switch, the radiance needed for the Nether and
 * the End, falling star and starfall chances, and experimental boss fight switches. A static
 * initializer walks one shared builder: it opens sections with push, defines each value inside its
 * section, closes sections with pop, and finally builds SPEC. The ConfigValue fields are handles
 * whose values come from the config that SPEC describes.
 */
package net.mcreator.stellarcraft.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ServerConfingurationConfiguration {
	/**
	 * Every define must come before the build() call at the end of the static block to be included
	 * in SPEC.
	 */
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	/**
	 * The default fixes the value type: a double default gives ConfigValue<Double> and a boolean
	 * default gives ConfigValue<Boolean>. Defaults such as 100.0 must keep the decimal point, or
	 * the result would not match these Double fields.
	 */
	public static final ModConfigSpec.ConfigValue<Double> MAX_RADIANCE;
	public static final ModConfigSpec.ConfigValue<Double> FIRST_REQUIRED_SPARKS_FOR_RADIANCE;
	public static final ModConfigSpec.ConfigValue<Double> MULTIPLE_REQUIRED_SPARKS_FOR_RADIANCE;
	public static final ModConfigSpec.ConfigValue<Double> PLAYER_BASE_HEALTH;
	public static final ModConfigSpec.ConfigValue<Double> PLAYER_BASE_DAMAGE;
	public static final ModConfigSpec.ConfigValue<Double> PLAYER_BASE_STAMINA;
	public static final ModConfigSpec.ConfigValue<Double> PLAYER_BASE_STAMINA_REGENERATION;
	public static final ModConfigSpec.ConfigValue<Boolean> PLAYER_STAMINA_ENABLED;
	public static final ModConfigSpec.ConfigValue<Boolean> REQUIRED_RADIANCE_FOR_DIMENSION_ENABLED;
	public static final ModConfigSpec.ConfigValue<Double> REQUIRED_RADIANCE_FOR_NETHER;
	public static final ModConfigSpec.ConfigValue<Double> REQUIRED_RADIANCE_FOR_END;
	public static final ModConfigSpec.ConfigValue<Boolean> FALLING_STAR_ENABLED;
	public static final ModConfigSpec.ConfigValue<Double> FALLING_STAR_CHANCE_PER_TICK;
	public static final ModConfigSpec.ConfigValue<Boolean> STARFALL_ENABLED;
	public static final ModConfigSpec.ConfigValue<Double> STARFALL_CHANCE_PER_TICK;
	public static final ModConfigSpec.ConfigValue<Boolean> BETTER_BOSS_FIGHT_ENABLED;
	public static final ModConfigSpec.ConfigValue<Boolean> BOSS_KILL_RESULT_ENABLED;

	static {
		// Sections nest through push and pop. These two pushes put the next three keys under
		// player.level, so the full path of the first key is player.level.max_radiance.
		BUILDER.push("player");
		BUILDER.push("level");
		// Plain define accepts any double found in the file. The 1 - 999 range appears only in the
		// comment text and does not bound the value.
		MAX_RADIANCE = BUILDER.comment("Sets the maximum Radiance value players can reach in the world.\n" + "Values: 1 - 999\n" + "Default: 100").define("max_radiance", 100.0);
		FIRST_REQUIRED_SPARKS_FOR_RADIANCE = BUILDER.comment("Sets the required Sparks amount for obtaining the first Radiance level.\n" + "Values: Minimum 1\n" + "Default: 50").define("first_required_sparks_for_radiance", 50.0);
		MULTIPLE_REQUIRED_SPARKS_FOR_RADIANCE = BUILDER.comment("Sets the multiplier applied to the Sparks requirement for subsequent Radiance levels.\n" + "Values: Minimum 1\n" + "Default: 15").define("multiple_required_sparks_for_radiance", 15.0);
		// This pop closes level but stays inside player, so baseattributes and parameters become
		// siblings of level.
		BUILDER.pop();
		BUILDER.push("baseattributes");
		PLAYER_BASE_HEALTH = BUILDER.comment("Sets the player's base Health value.\n" + "Values: Minimum 1\n" + "Default: 10").define("health_base", 10.0);
		PLAYER_BASE_DAMAGE = BUILDER.comment("Sets the player's base Damage value. \n" + "Default: 1").define("damage_base", 1.0);
		PLAYER_BASE_STAMINA = BUILDER.comment("Sets the player's base Stamina value.\n" + "Values: Minimum 1\n" + "Default: 20").define("stamina_base", 20.0);
		PLAYER_BASE_STAMINA_REGENERATION = BUILDER.comment("Sets the player's base Stamina regeneration value. \n" + "Default: 1").define("stamina_regeneration_base", 1.0);
		BUILDER.pop();
		BUILDER.push("parameters");
		PLAYER_STAMINA_ENABLED = BUILDER.comment("Enables or disables the Stamina system for players.\n" + "Values: true / false\n" + "Default: true").define("player_stamina_active", true);
		BUILDER.pop();
		// These two pops close parameters and then player, returning to the root before world
		// opens. Each push needs its matching pop, or every later key lands in a different
		// section.
		BUILDER.pop();
		BUILDER.push("world");
		// This section name is part of the path of each key below, so changing it moves those
		// three keys to a new path in the config file.
		BUILDER.push("required_radiancefor_dimension");
		REQUIRED_RADIANCE_FOR_DIMENSION_ENABLED = BUILDER.comment("Enables or disables Radiance requirements for dimension travel.\n" + "Values: true / false\n" + "Default: true").define("required_radiance_for_dimension_active", true);
		REQUIRED_RADIANCE_FOR_NETHER = BUILDER.comment("Sets the minimum required Radiance to enter the Nether.\n" + "Values: Minimum 0\n" + "Default: 15").define("required_radiance_for_nether", 15.0);
		REQUIRED_RADIANCE_FOR_END = BUILDER.comment("Sets the minimum required Radiance to enter the End.\n" + "Values: Minimum 0\n" + "Default: 30").define("required_radiance_for_end", 30.0);
		BUILDER.pop();
		BUILDER.push("falling_star_event");
		FALLING_STAR_ENABLED = BUILDER.comment("Enables or disables Falling Star generation in the world.\n" + "Values: true / false\n" + "Default: true").define("falling_star_active", true);
		FALLING_STAR_CHANCE_PER_TICK = BUILDER.comment("Sets the chance for a Falling Star to appear each tick for every player.\n" + "Values: 0.0 - 1.0\n" + "Default: 1.0E-6 (0.000001)").define("falling_star_chance", 0.000001);
		BUILDER.pop();
		BUILDER.push("starfall_event");
		STARFALL_ENABLED = BUILDER.comment("Enables or disables the Starfall event.\n" + "Values: true / false\n" + "Default: true").define("starfall_active", true);
		STARFALL_CHANCE_PER_TICK = BUILDER.comment("Sets the chance for a Starfall event to start each world tick.\n" + "Values: 0.0 - 1.0\n" + "Default: 1.0E-8 (0.00000001)").define("starfall_chance_per_tick", 0.00000001);
		BUILDER.pop();
		// Section names are used exactly as written as path segments, including the hyphen and
		// parentheses.
		BUILDER.push("better_boss_fight-(_beta)");
		BETTER_BOSS_FIGHT_ENABLED = BUILDER.comment("EXPERIMENTAL! Enables or disables enhanced boss fights.\n" + "Values: true / false\n" + "Default: false").define("better_boss_fight_active", false);
		BOSS_KILL_RESULT_ENABLED = BUILDER.comment("EXPERIMENTAL! Enables or disables displaying boss fight statistics after defeating a boss.\n" + "Values: true / false\n" + "Default: true").define("boss_kill_result", true);
		BUILDER.pop();
		// The final pop closes world, so the builder is back at the root when SPEC is built.
		BUILDER.pop();
		// SPEC is assigned last because build() takes in the values defined up to this point.
		SPEC = BUILDER.build();
	}
}
