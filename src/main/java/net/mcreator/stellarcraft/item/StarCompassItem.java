/*
 * Defines a fire-resistant uncommon compass item and a numeric model property that lets its item
 * model pick a sprite from a value computed by the position procedure.
 */
package net.mcreator.stellarcraft.item;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.procedures.StarCompassPositionSpriteProcedure;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class StarCompassItem extends Item {
	public StarCompassItem(Item.Properties properties) {
		super(properties.rarity(Rarity.UNCOMMON).fireResistant());
	}

	/**
	 * Model property without fields; its value comes from the procedure using the holder's level
	 * and position, or the client level at 0, 0, 0 with a null entity when nobody holds it.
	 */
	public record PositionProperty() implements RangeSelectItemModelProperty {
		/**
		 * Unit codec: decoding always yields this fieldless instance.
		 */
		public static final MapCodec<PositionProperty> MAP_CODEC = MapCodec.unit(new PositionProperty());
		@Override
		public float get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity user, int seed) {
			// The procedure's double result is narrowed to float for the range-select lookup.
			return (float) StarCompassPositionSpriteProcedure.execute(user != null ? user.level() : level, (user != null ? user.getX() : 0), (user != null ? user.getY() : 0), (user != null ? user.getZ() : 0), user);
		}

		@Override
		public MapCodec<PositionProperty> type() {
			return MAP_CODEC;
		}
	}
}
