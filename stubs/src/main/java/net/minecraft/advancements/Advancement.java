// Stand-in for the game (Minecraft): an advancement: criteria, requirements (AND of ORs) and rewards.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record Advancement(List<String> criteria, List<List<String>> requirements, int rewardExperience, List<ResourceLocation> rewardRecipes) {
}
