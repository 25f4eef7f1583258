// Stand-in for the game (NeoForge): block events; EntityPlaceEvent fires when an entity places a block, cancelling undoes it.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class BlockEvent extends Event {
	private final LevelAccessor level;

	/**
	 * Position and state are dropped here, unlike NeoForge's getPos and getState.
	 */
	public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) {
		this.level = level;
	}

	public LevelAccessor getLevel() {
		return level;
	}

	public static class EntityPlaceEvent extends BlockEvent implements ICancellableEvent {
		private final Entity entity;

		/**
		 * The placedAgainst state is dropped, unlike NeoForge's getPlacedAgainst.
		 */
		public EntityPlaceEvent(LevelAccessor level, BlockPos pos, BlockState placedBlock, BlockState placedAgainst, Entity entity) {
			super(level, pos, placedBlock);
			this.entity = entity;
		}

		public Entity getEntity() {
			return entity;
		}
	}
}
