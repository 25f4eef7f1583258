// Stand-in for the game (Minecraft): block behaviour hooks and block properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Properties.strength keeps a negative explosion resistance as given, while Minecraft floors it at
 * zero.
 */
public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public Properties properties() {
		return properties;
	}

	protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.TRY_WITH_EMPTY_HAND;
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState old, boolean moved) {
	}

	@Nullable
	protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) {
		return null;
	}

	public static class Properties {
		float destroyTime, explosionResistance;
		boolean hasCollision = true, canOcclude = true, requiresTool;
		ToIntFunction<BlockState> lightEmission = s -> 0;
		@Nullable
		ResourceKey<Block> id;

		public static Properties of() {
			return new Properties();
		}

		public Properties setId(ResourceKey<Block> id) {
			this.id = id;
			return this;
		}

		public Properties strength(float destroy, float resistance) {
			destroyTime = destroy;
			explosionResistance = resistance;
			return this;
		}

		public Properties strength(float s) {
			return strength(s, s);
		}

		public Properties noCollission() {
			hasCollision = false;
			canOcclude = false;
			return this;
		}

		public float getExplosionResistance() {
			return explosionResistance;
		}
	}
}
