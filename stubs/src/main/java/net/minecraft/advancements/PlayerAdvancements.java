// Stand-in for the game (Minecraft): a player's advancement progress; completing one prints it (with its title) and gives its rewards.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
	private final Map<AdvancementHolder, AdvancementProgress> progress = new LinkedHashMap<>();
	private ServerPlayer player;

	public PlayerAdvancements(ServerPlayer player) {
		this.player = player;
	}

	public void setPlayer(ServerPlayer p) {
		player = p;
	}

	public AdvancementProgress getOrStartProgress(AdvancementHolder holder) {
		Advancement a = holder.value();
		return progress.computeIfAbsent(holder, h -> {
			AdvancementProgress p = new AdvancementProgress();
			p.update(a);
			return p;
		});
	}

	public boolean award(AdvancementHolder holder, String criterion) {
		AdvancementProgress p = getOrStartProgress(holder);
		boolean wasDone = p.isDone();
		if (!p.grantProgress(criterion))
			return false;
		if (!wasDone && p.isDone()) {
			Advancement a = holder.value();
			// Completion only prints and grants experience and recipes. The game also gives loot
			// and runs a function reward.
			Main.print("[advancement] " + holder.id() + (a.title() == null ? "" : " " + a.title().getString()));
			if (a.rewardExperience() > 0)
				player.giveExperiencePoints(a.rewardExperience());
			if (!a.rewardRecipes().isEmpty())
				player.awardRecipesByKey(a.rewardRecipes().stream().map(r -> ResourceKey.create(Registries.RECIPE, r)).toList());
		}
		return true;
	}

	// Saved as "Advancements": {id: "criterion,criterion"}.
	public void save(CompoundTag tag) {
		// Progress is kept in the player's tag here, while the game keeps it in a separate JSON
		// file per player.
		CompoundTag t = new CompoundTag();
		progress.forEach((h, p) -> {
			if (p.hasProgress())
				t.putString(h.id().toString(), String.join(",", p.getCompletedCriteria()));
		});
		tag.put("Advancements", t);
	}

	public void load(CompoundTag tag, ServerAdvancementManager manager) {
		CompoundTag t = tag.getCompoundOrEmpty("Advancements");
		for (String id : t.keySet()) {
			AdvancementHolder h = manager.get(ResourceLocation.parse(id));
			if (h != null)
				for (String c : t.getStringOr(id, "").split(","))
					getOrStartProgress(h).grantProgress(c);
		}
	}
}
