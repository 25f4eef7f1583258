// Stand-in for the game (Minecraft): the vanilla blocks the world and the mod use.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Registers each block with its one strength number as both hardness and explosion resistance, and
 * sets nothing else, so stone gets resistance 1.5, deepslate ores 4.5, ancient debris 30 and
 * bedrock -1; Minecraft gives 6, 3, 1200 and 3600000, and also sets tool needs and sounds.
 */
public class Blocks {
	public static final Block AIR = register("air", AirBlock::new, 0);
	public static final Block STONE = register("stone", 1.5f);
	public static final Block GRASS_BLOCK = register("grass_block", 0.6f);
	public static final Block BEDROCK = register("bedrock", -1f);
	public static final Block NETHERRACK = register("netherrack", 0.4f);
	public static final Block END_STONE = register("end_stone", 3f);
	public static final Block OAK_PLANKS = register("oak_planks", 2f);
	public static final Block COAL_ORE = register("coal_ore", 3f);
	public static final Block DEEPSLATE_COAL_ORE = register("deepslate_coal_ore", 4.5f);
	public static final Block COPPER_ORE = register("copper_ore", 3f);
	public static final Block DEEPSLATE_COPPER_ORE = register("deepslate_copper_ore", 4.5f);
	public static final Block IRON_ORE = register("iron_ore", 3f);
	public static final Block DEEPSLATE_IRON_ORE = register("deepslate_iron_ore", 4.5f);
	public static final Block GOLD_ORE = register("gold_ore", 3f);
	public static final Block DEEPSLATE_GOLD_ORE = register("deepslate_gold_ore", 4.5f);
	public static final Block NETHER_GOLD_ORE = register("nether_gold_ore", 3f);
	public static final Block REDSTONE_ORE = register("redstone_ore", 3f);
	public static final Block DEEPSLATE_REDSTONE_ORE = register("deepslate_redstone_ore", 4.5f);
	public static final Block LAPIS_ORE = register("lapis_ore", 3f);
	public static final Block DEEPSLATE_LAPIS_ORE = register("deepslate_lapis_ore", 4.5f);
	public static final Block DIAMOND_ORE = register("diamond_ore", 3f);
	public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore", 4.5f);
	public static final Block EMERALD_ORE = register("emerald_ore", 3f);
	public static final Block DEEPSLATE_EMERALD_ORE = register("deepslate_emerald_ore", 4.5f);
	public static final Block NETHER_QUARTZ_ORE = register("nether_quartz_ore", 3f);
	public static final Block ANCIENT_DEBRIS = register("ancient_debris", 30f);
	public static final Block GILDED_BLACKSTONE = register("gilded_blackstone", 1.5f);
	public static final Block SMITHING_TABLE = register("smithing_table", SmithingTableBlock::new, 2.5f);

	private static Block register(String id, float strength) {
		return register(id, Block::new, strength);
	}

	private static Block register(String id, Function<BlockBehaviour.Properties, Block> f, float strength) {
		ResourceLocation rl = ResourceLocation.withDefaultNamespace(id);
		return Registry.register(BuiltInRegistries.BLOCK, rl, f.apply(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, rl)).strength(strength)));
	}
}
