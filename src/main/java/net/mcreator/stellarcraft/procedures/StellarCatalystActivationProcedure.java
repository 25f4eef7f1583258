/*
 * Charges the stack's stored "capacity" by 10 per call while it is day, the sky is visible from
 * the given position and the holder looks nearly straight up. When capacity has already reached
 * "capacity_max", a player holder gets a 5-tick item cooldown instead. Both values are doubles in
 * the stack's custom data, read with a default of 0.
 */
package net.mcreator.stellarcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class StellarCatalystActivationProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// With both keys missing, both read 0, so 0 >= 0 applies the cooldown and the charging
		// branch below is skipped.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
				.getDoubleOr("capacity", 0)) >= ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
						.getDoubleOr("capacity_max", 0))) {
			if (entity instanceof Player _player)
				_player.getCooldowns().addCooldown(itemstack, 5);
		}
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("capacity", 0)) < ((itemstack
				.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("capacity_max", 0))) {
			if (world instanceof Level _level ? _level.isBrightOutside() : false) {
				if (world.canSeeSkyFromBelowWater(BlockPos.containing(x, y, z))) {
					// Pitch runs from -90 (straight up) to 90, so only the top 10 degrees of view
					// count.
					if (entity.getXRot() <= -80) {
						{
							String _tagName = "capacity";
							// Nothing here caps the sum: 9995 plus 10 is stored as 10005.
							double _tagValue = (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
									.getDoubleOr("capacity", 0)) + 10);
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, x, (y + 1), z, 1, 0, 0, 0, 1);
					}
				}
			}
		}
	}
}
