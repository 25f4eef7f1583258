// Stand-in for the game (Minecraft): a recipe book tab.
package net.minecraft.world.item.crafting;

public class RecipeBookCategory {
}
