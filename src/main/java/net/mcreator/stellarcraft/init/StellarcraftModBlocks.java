/*
 * Registers the mod's three blocks in a deferred block register under the stellarcraft namespace.
 * Each block is built only when registration runs, and its constructor receives a fresh default
 * property set.
 */
package net.mcreator.stellarcraft.init;

import java.util.function.Function;

import net.mcreator.stellarcraft.block.StarfallAnalyzerBlockBlock;
import net.mcreator.stellarcraft.block.StellarLecternBlock;
import net.mcreator.stellarcraft.block.StellarTableBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StellarcraftModBlocks {
	/**
	 * Nothing here is registered until this register is attached to the mod event bus.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("stellarcraft");
	// Typed as DeferredBlock<Block> so the holders pass where DeferredHolder<Block, Block> is expected.
	public static final DeferredBlock<Block> STARFALL_ANALYZER_BLOCK = register("starfall_analyzer_block", StarfallAnalyzerBlockBlock::new);
	public static final DeferredBlock<Block> STELLAR_LECTERN = register("stellar_lectern", StellarLecternBlock::new);
	public static final DeferredBlock<Block> STELLAR_TABLE = register("stellar_table", StellarTableBlock::new);

	/**
	 * Returns the typed holder; each constant above widens the holder to DeferredBlock<Block>.
	 */
	private static <B extends Block> DeferredBlock<B> register(String name, Function<BlockBehaviour.Properties, ? extends B> supplier) {
		// BlockBehaviour.Properties.of() sets nothing, so hardness, sound and similar settings
		// must come from each block's own constructor.
		return REGISTRY.registerBlock(name, supplier, BlockBehaviour.Properties.of());
	}
}
