/*
 * Block for the stellar table. A right-click opens its block entity's menu on the server. A
 * server-only ticker calls the block entity's crafting step every game tick.
 */
package net.mcreator.stellarcraft.block;

import net.mcreator.stellarcraft.block.entity.StellarTableBlockEntity;
import net.mcreator.stellarcraft.init.StellarcraftModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class StellarTableBlock extends Block implements EntityBlock {
	public StellarTableBlock(BlockBehaviour.Properties properties) {
		// Hardness 3 and blast resistance 1200.
		super(properties.strength(3f, 1200f));
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// The table is the menu provider; the client gets the position to find it again.
		if (entity instanceof ServerPlayer player && world.getBlockEntity(pos) instanceof StellarTableBlockEntity be)
			player.openMenu(be, buf -> buf.writeBlockPos(pos));
		// Returned on both sides, including when no table block entity is present.
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new StellarTableBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Crafting runs on the server only; the client sees it through the block entity's updates.
		return level.isClientSide() || type != StellarcraftModBlockEntities.STELLAR_TABLE.get() ? null : (lvl, pos, st, be) -> ((StellarTableBlockEntity) be).tick();
	}
}
