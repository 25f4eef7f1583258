// Stand-in for the game (Minecraft): a block with property values (canonical instances).
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
	private final Block owner;
	private final Map<Property<?>, Comparable<?>> values;

	BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = values;
	}

	public Block getBlock() {
		return owner;
	}

	public boolean is(Block b) {
		return owner == b;
	}

	public boolean is(TagKey<Block> tag) {
		return owner.builtInRegistryHolder().is(tag);
	}

	public boolean is(Holder<Block> b) {
		return b.value() == owner;
	}

	public boolean isAir() {
		return owner.isAir();
	}

	public boolean canOcclude() {
		return owner.properties().canOcclude;
	}

	/**
	 * Counts any colliding non-air block as solid; the game decides from the collision shape's
	 * size and forced flags.
	 */
	public boolean isSolid() {
		return !isAir() && owner.properties().hasCollision;
	}

	public Collection<Property<?>> getProperties() {
		return values.keySet();
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> p) {
		Comparable<?> v = values.get(p);
		if (v == null)
			throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + owner);
		return (T) v;
	}

	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V v) {
		if (!values.containsKey(p))
			throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + owner);
		if (!p.getPossibleValues().contains(v))
			throw new IllegalArgumentException("Cannot set property " + p + " to " + v + " on " + owner);
		Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
		m.put(p, v);
		return owner.getStateDefinition().state(m);
	}

	public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
		return owner.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
	}

	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
		return owner.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
	}

	public void onPlace(Level level, BlockPos pos, BlockState old, boolean moved) {
		owner.onPlace(this, level, pos, old, moved);
	}

	public MenuProvider getMenuProvider(Level level, BlockPos pos) {
		return owner.getMenuProvider(this, level, pos);
	}

	@Override
	public String toString() {
		// Prints the bare registered name; the game wraps it as Block{name} before the property
		// list.
		StringBuilder b = new StringBuilder(String.valueOf(owner.builtInRegistryHolder().getRegisteredName()));
		if (!values.isEmpty()) {
			b.append('[');
			values.forEach((p, v) -> b.append(p.getName()).append('=').append(v).append(','));
			b.setCharAt(b.length() - 1, ']');
		}
		return b.toString();
	}
}
