/*
 * Declares the mod's sound events under the stellarcraft namespace as lazy holders on one deferred
 * register. Each holder field is created when the class loads, but its SoundEvent is built by the
 * supplier only when registration runs. Calling get() on any holder works only after that, so the
 * register has to be attached to the mod event bus before registration fires.
 */
package net.mcreator.stellarcraft.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StellarcraftModSounds {
	/**
	 * Single register shared by every holder below. All of them use the stellarcraft namespace, so
	 * each full id is stellarcraft:<name>, for example stellarcraft:social_exp_collect.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "stellarcraft");
	/**
	 * Each entry repeats its registry name as the event's own location, so the registry key and
	 * the id carried by the SoundEvent match; renaming one string without the other makes them
	 * disagree. createVariableRangeEvent sets no fixed range, so hearing distance grows with
	 * volume: 16 blocks up to volume 1, and 16 times the volume above that. Played at volume 2, a
	 * sound is heard about 32 blocks away.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SOCIAL_EXP_COLLECT = REGISTRY.register("social_exp_collect",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "social_exp_collect")));
	public static final DeferredHolder<SoundEvent, SoundEvent> NEW_PLAYER_LEVEL_SOUNDS = REGISTRY.register("new_player_level_sounds",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "new_player_level_sounds")));
	public static final DeferredHolder<SoundEvent, SoundEvent> UPGRADE_PLAYER_STAT_SOUND = REGISTRY.register("upgrade_player_stat_sound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "upgrade_player_stat_sound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RESPEC_PLAYER_UPGRADE_SOUND = REGISTRY.register("respec_player_upgrade_sound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "respec_player_upgrade_sound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> NO_SOUND = REGISTRY.register("no_sound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "no_sound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SPECIAL_EXP_LIVE_SOUND = REGISTRY.register("special_exp_live_sound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "special_exp_live_sound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CRIT_STRIKE_SOUND = REGISTRY.register("crit_strike_sound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "crit_strike_sound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SUPER_UPGRADE_SOUND = REGISTRY.register("super_upgrade_sound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "super_upgrade_sound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> STAR_LIVE_SOUND = REGISTRY.register("star_live_sound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "star_live_sound")));
	/**
	 * Names here mix singular and plural forms, such as star_start_falling_sounds beside
	 * star_land_sound, so any lookup by id must use the exact string.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> STAR_START_FALLING_SOUNDS = REGISTRY.register("star_start_falling_sounds",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "star_start_falling_sounds")));
	public static final DeferredHolder<SoundEvent, SoundEvent> STAR_LAND_SOUND = REGISTRY.register("star_land_sound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "star_land_sound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> STAR_COLLECT_SOUND = REGISTRY.register("star_collect_sound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "star_collect_sound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> STAR_NOT_COLLECTED_SOUND = REGISTRY.register("star_not_collected_sound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "star_not_collected_sound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> STAR_RAIN_EVENT_START_SOUND = REGISTRY.register("star_rain_event_start_sound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "star_rain_event_start_sound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> STAR_RAIN_THEME_MUSIC = REGISTRY.register("star_rain_theme_music",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "star_rain_theme_music")));
	public static final DeferredHolder<SoundEvent, SoundEvent> STAR_DETECTOR_SIREN = REGISTRY.register("star_detector_siren",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "star_detector_siren")));
	public static final DeferredHolder<SoundEvent, SoundEvent> FALLINGSTAR_SUMMONED = REGISTRY.register("fallingstar_summoned",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "fallingstar_summoned")));
	public static final DeferredHolder<SoundEvent, SoundEvent> FALLINGSTAR_DESTROYED = REGISTRY.register("fallingstar_destroyed",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "fallingstar_destroyed")));
	/**
	 * Registration names must be unique within this register, because a second register call with
	 * a name already used fails. A new sound needs a fresh name and its own matching location.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> KNOWLEDGE_CODEX_CLOSE = REGISTRY.register("knowledge_codex_close",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("stellarcraft", "knowledge_codex_close")));
}
