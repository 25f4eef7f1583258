// Stand-in for the game (NeoForge): a capability looked up on a block position, through its block entity's type.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockCapability<T, C> {
	private final ResourceLocation name;
	final Map<BlockEntityType<?>, ICapabilityProvider<? super BlockEntity, C, T>> providers = new HashMap<>();

	private BlockCapability(ResourceLocation name) {
		this.name = name;
	}

	public static <T, C> BlockCapability<T, C> create(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
		return new BlockCapability<>(name);
	}

	public ResourceLocation name() {
		return name;
	}

	@Nullable
	public T getCapability(Level level, BlockPos pos, @Nullable C context) {
		// Only block entity providers are asked, unlike the game, which also asks providers
		// registered for the block itself.
		BlockEntity be = level.getBlockEntity(pos);
		ICapabilityProvider<? super BlockEntity, C, T> provider = be == null ? null : providers.get(be.getType());
		return provider == null ? null : provider.getCapability(be, context);
	}
}
