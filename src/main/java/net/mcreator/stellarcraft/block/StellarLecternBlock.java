/*
 * Block whose block entity acts as the menu provider for the stellar lectern screen. A right-click
 * opens that menu on the server and sends the block's position along, so the client-side menu can
 * find the block.
 */
package net.mcreator.stellarcraft.block;

import net.mcreator.stellarcraft.block.entity.StellarLecternBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class StellarLecternBlock extends Block implements EntityBlock {
	public StellarLecternBlock(BlockBehaviour.Properties properties) {
		// A single strength value sets both hardness and blast resistance to 2.5.
		super(properties.strength(2.5f));
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// Only a ServerPlayer passes this test, so the menu opens from the server side. Nothing
		// opens when the block entity at pos is missing or of another type.
		if (entity instanceof ServerPlayer player && world.getBlockEntity(pos) instanceof StellarLecternBlockEntity be)
			player.openMenu(be, buf -> buf.writeBlockPos(pos));
		// Returned even when no menu was opened, so the click is consumed in every case.
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new StellarLecternBlockEntity(pos, state);
	}
}
