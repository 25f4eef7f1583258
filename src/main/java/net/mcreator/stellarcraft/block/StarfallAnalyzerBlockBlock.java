/*
 * Block with three state properties: two detector flags and a screen mode from 1 to 4. A
 * right-click passes the clicked state and the player to the readings procedure. On the server a
 * ticker calls the update procedure once every 20 game ticks. It also creates a block entity when
 * placed.
 */
package net.mcreator.stellarcraft.block;

import net.mcreator.stellarcraft.block.entity.StarfallAnalyzerBlockBlockEntity;
import net.mcreator.stellarcraft.procedures.StarfallAnalyzerBlockUpdateTickProcedure;
import net.mcreator.stellarcraft.procedures.StarfallAnalyzerReadingsProcedure;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class StarfallAnalyzerBlockBlock extends Block implements EntityBlock {
	// StarFallingDetectorTextReturnProcedure finds these by name.
	public static final BooleanProperty STAR_DETECTOR = BooleanProperty.create("star_detector");
	public static final BooleanProperty STARFALL_DETECTOR = BooleanProperty.create("starfall_detector");
	/**
	 * Both bounds are inclusive, so the mode takes the values 1, 2, 3 and 4.
	 */
	public static final IntegerProperty SCREEN_MODE = IntegerProperty.create("screen_mode", 1, 4);

	public StarfallAnalyzerBlockBlock(BlockBehaviour.Properties properties) {
		super(properties.strength(2.5f));
		// Every property gets an explicit start value: both detectors off and screen mode 1.
		this.registerDefaultState(this.stateDefinition.any().setValue(STAR_DETECTOR, false).setValue(STARFALL_DETECTOR, false).setValue(SCREEN_MODE, 1));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// Each property must be declared here. Otherwise the setValue calls in the constructor
		// fail, because the state definition would not know them.
		builder.add(STAR_DETECTOR, STARFALL_DETECTOR, SCREEN_MODE);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// There is no side check, so the procedure runs on the client and on the server with the
		// state as it stands when clicked.
		StarfallAnalyzerReadingsProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), blockstate, entity);
		// SUCCESS is returned on both sides whatever the procedure did, so the click always counts
		// as handled.
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new StarfallAnalyzerBlockBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The detector flags are refreshed on the server once a second.
		return level.isClientSide() ? null : (lvl, pos, st, be) -> {
			// Game time is shared by the whole level, so every analyzer refreshes on the same tick
			// rather than one staggered by when it was placed.
			if (lvl.getGameTime() % 20 == 0)
				StarfallAnalyzerBlockUpdateTickProcedure.execute(lvl, pos.getX(), pos.getY(), pos.getZ());
		};
	}
}
