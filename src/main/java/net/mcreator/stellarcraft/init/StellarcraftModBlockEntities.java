/*
 * Registers three block entity types in the "stellarcraft" namespace through a deferred register,
 * each tied to one block holder and one constructor reference, and gives each type an item-handler
 * capability. The register helper puts both the block lookup and the type construction inside a
 * supplier, so neither runs until the registry fires. registerCapabilities reads the registered
 * types with get() and wraps each block entity in a SidedInvWrapper. Each block entity class must
 * therefore implement WorldlyContainer, or the cast throws when the capability is first queried.
 */
package net.mcreator.stellarcraft.init;

import net.mcreator.stellarcraft.block.entity.StarfallAnalyzerBlockBlockEntity;
import net.mcreator.stellarcraft.block.entity.StellarLecternBlockEntity;
import net.mcreator.stellarcraft.block.entity.StellarTableBlockEntity;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * No Dist is given, so this listener is registered on both the client and the server, and
 * capabilities exist on both sides.
 */
@EventBusSubscriber
public class StellarcraftModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "stellarcraft");
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<StarfallAnalyzerBlockBlockEntity>> STARFALL_ANALYZER_BLOCK = register("starfall_analyzer_block",
			StellarcraftModBlocks.STARFALL_ANALYZER_BLOCK, StarfallAnalyzerBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<StellarLecternBlockEntity>> STELLAR_LECTERN = register("stellar_lectern",
			StellarcraftModBlocks.STELLAR_LECTERN, StellarLecternBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<StellarTableBlockEntity>> STELLAR_TABLE = register("stellar_table", StellarcraftModBlocks.STELLAR_TABLE,
			StellarTableBlockEntity::new);

	/**
	 * Every type is valid for exactly one block, so placing the block entity on any other block
	 * would not match this type.
	 */
	private static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> register(String registryname, DeferredHolder<Block, Block> block,
			BlockEntityType.BlockEntitySupplier<T> supplier) {
		// block.get() runs only inside the supplier, which is why the block holder must already
		// hold its block by the time this type is built.
		return REGISTRY.register(registryname, () -> new BlockEntityType<T>(supplier, block.get()));
	}

	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// Each query builds a new wrapper around the live block entity and the side that was asked
		// for, so the wrapper holds no item state of its own.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, STARFALL_ANALYZER_BLOCK.get(), (blockEntity, direction) -> new SidedInvWrapper((WorldlyContainer) blockEntity, (Direction) direction));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, STELLAR_LECTERN.get(), (blockEntity, direction) -> new SidedInvWrapper((WorldlyContainer) blockEntity, (Direction) direction));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, STELLAR_TABLE.get(), (blockEntity, direction) -> new SidedInvWrapper((WorldlyContainer) blockEntity, (Direction) direction));
	}
}
