// Stand-in for the game (Minecraft): an advancement: criteria, requirements (AND of ORs), rewards and its display title (null without a display).
package net.minecraft.advancements;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public record Advancement(List<String> criteria, List<List<String>> requirements, int rewardExperience, List<ResourceLocation> rewardRecipes, @Nullable Component title) {
}
