// Stand-in for the game (Minecraft): damage type keys and the loaded damage type holders.
package net.minecraft.world.damagesource;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.DataPacks;

public interface DamageTypes {
	Map<ResourceKey<DamageType>, Holder<DamageType>> LOADED = new LinkedHashMap<>();
	ResourceKey<DamageType> GENERIC = key("generic");
	ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
	ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
	ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
	ResourceKey<DamageType> FALL = key("fall");
	ResourceKey<DamageType> EXPLOSION = key("explosion");
	ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");
	ResourceKey<DamageType> STARVE = key("starve");
	ResourceKey<DamageType> MAGIC = key("magic");
	ResourceKey<DamageType> FELL_OUT_OF_WORLD = key("out_of_world");
	ResourceKey<DamageType> ON_FIRE = key("on_fire");

	private static ResourceKey<DamageType> key(String id) {
		return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(id));
	}

	// The built-in types, then every data/*/damage_type JSON on the classpath.
	@SuppressWarnings("unchecked")
	static void load() {
		LOADED.clear();
		String[] msgIds = {"generic", "genericKill", "player", "mob", "fall", "explosion", "explosion.player", "starve", "magic", "outOfWorld", "onFire"};
		ResourceKey<?>[] keys = {GENERIC, GENERIC_KILL, PLAYER_ATTACK, MOB_ATTACK, FALL, EXPLOSION, PLAYER_EXPLOSION, STARVE, MAGIC, FELL_OUT_OF_WORLD, ON_FIRE};
		for (int i = 0; i < keys.length; i++)
			LOADED.put((ResourceKey<DamageType>) keys[i], Holder.direct(new DamageType(msgIds[i], 0.1f)));
		for (Map.Entry<ResourceLocation, JsonObject> e : DataPacks.list("damage_type").entrySet()) {
			JsonObject j = e.getValue();
			// A JSON without "exhaustion" gives 0 here, where the game's damage type format
			// requires that field.
			LOADED.put(ResourceKey.create(Registries.DAMAGE_TYPE, e.getKey()), Holder.direct(new DamageType(j.get("message_id").getAsString(), j.has("exhaustion") ? j.get("exhaustion").getAsFloat() : 0f)));
		}
	}

	static Holder<DamageType> holderOrThrow(ResourceKey<DamageType> key) {
		Holder<DamageType> h = LOADED.get(key);
		if (h == null)
			throw new IllegalStateException("Missing element " + key);
		return h;
	}

	static ResourceKey<DamageType> keyOf(DamageType type) {
		for (Map.Entry<ResourceKey<DamageType>, Holder<DamageType>> e : LOADED.entrySet())
			if (e.getValue().value() == type)
				return e.getKey();
		return null;
	}
}
