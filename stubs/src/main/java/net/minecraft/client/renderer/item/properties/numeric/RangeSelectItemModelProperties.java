// Stand-in for the game (Minecraft): the registered numeric item-model property types by id.
package net.minecraft.client.renderer.item.properties.numeric;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;

public class RangeSelectItemModelProperties {
	/**
	 * Starts empty here; Minecraft fills it with the vanilla properties.
	 */
	public static final Map<ResourceLocation, MapCodec<? extends RangeSelectItemModelProperty>> ID_MAPPER = new LinkedHashMap<>();
}
