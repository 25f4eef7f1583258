/*
 * Sends a player a localized message about star activity, and the message is chosen by the clicked
 * block's state. When star_detector is true, screen_mode 1 to 4 selects the star count, the fall
 * timer, the star type or the x/z inaccuracy. Otherwise, when starfall_detector is true, the
 * starfall event flags in the world map variables decide the message. Entities that are not
 * players get nothing.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class StarFallingDetectorTextReturnProcedure {
	public static void execute(LevelAccessor world, BlockState blockstate, Entity entity, double inaccuracy_position_x, double inaccuracy_position_z,
			double star_count, String star_fall_timer, String star_type) {
		// Null text or a null entity ends the call before any message.
		if (entity == null || star_fall_timer == null || star_type == null)
			return;
		Entity first_star = null;
		String depend_string = "";
		double depend_number = 0;
		depend_string = star_fall_timer;
		depend_string = star_type;
		depend_number = inaccuracy_position_x;
		depend_number = inaccuracy_position_z;
		if (entity instanceof Player) {
			// getPropertyByName returns null for a missing property, and instanceof on null is
			// false, so a block without the property takes neither branch. A missing screen_mode
			// reads as -1, which matches no mode, so no message is sent.
			if (getPropertyByName(blockstate, "star_detector") instanceof BooleanProperty _bp4 && (blockstate.getValue(_bp4))) {
				// mode_1
				if ((getPropertyByName(blockstate, "screen_mode") instanceof IntegerProperty _ip6 ? blockstate.getValue(_ip6) : -1) == 1) {
					// mode_1_only_one_star
					if (star_count == 1) {
						// A count of exactly 1 uses the singular key with no number to fill in.
						SendLocalizedMessageProcedure.execute(entity, false, 0.0d, 2.0d, "", "", "",
								"procedures.blocks.starfalling_detector.message.star_falling.mode1.one_star");
					} else {
						// The pattern "##" prints a whole number, rounding half-even by
						// DecimalFormat's default. For example, 3.0 gives "3", 2.5 gives "2" and
						// 3.5 gives "4".
						SendLocalizedMessageProcedure.execute(entity, false, 0.0d, 2.0d, new DecimalFormat("##").format(star_count), "", "",
								"procedures.blocks.starfalling_detector.message.star_falling.mode1.more_star");
					}
				}
				// mode_2
				else if ((getPropertyByName(blockstate, "screen_mode") instanceof IntegerProperty _ip10 ? blockstate.getValue(_ip10) : -1) == 2) {
					SendLocalizedMessageProcedure.execute(entity, false, 0.0d, 2.0d, star_fall_timer, "", "", "procedures.blocks.starfalling_detector.message.star_falling.mode2");
				}
				// mode_3
				else if ((getPropertyByName(blockstate, "screen_mode") instanceof IntegerProperty _ip14 ? blockstate.getValue(_ip14) : -1) == 3) {
					SendLocalizedMessageProcedure.execute(entity, false, 0.0d, 2.0d, star_type, "", "", "procedures.blocks.starfalling_detector.message.star_falling.mode3");
				}
				// mode_4
				else if ((getPropertyByName(blockstate, "screen_mode") instanceof IntegerProperty _ip18 ? blockstate.getValue(_ip18) : -1) == 4) {
					// The pattern "##.###" keeps up to three decimals and drops trailing zeros.
					// For example, 1.23456 gives "1.235" and 4.0 gives "4".
					SendLocalizedMessageProcedure.execute(entity, false, 0.0d, 2.0d, new DecimalFormat("##.###").format(inaccuracy_position_x),
							new DecimalFormat("##.###").format(inaccuracy_position_z), "", "procedures.blocks.starfalling_detector.message.star_falling.mode4");
				}
			} else if (getPropertyByName(blockstate, "starfall_detector") instanceof BooleanProperty _bp24 && (blockstate.getValue(_bp24))) {
				// A starfall already active takes priority over one due next night. If neither
				// flag is set, no message is sent.
				if (StellarcraftModVariables.MapVariables.get(world).EventStarfall_Active) {
					SendLocalizedMessageProcedure.execute(entity, false, 0.0d, 2.0d, "", "", "", "procedures.blocks.starfalling_detector.message.starfall.current_night");
				} else if (StellarcraftModVariables.MapVariables.get(world).EventStarfall_InNextNight) {
					SendLocalizedMessageProcedure.execute(entity, false, 0.0d, 2.0d, "", "", "", "procedures.blocks.starfalling_detector.message.starfall.next_night");
				}
			}
		}
	}

	/**
	 * Linear search by property name, returning the first match, or null when the state has no
	 * such property.
	 */
	private static Property<?> getPropertyByName(BlockState state, String propertyName) {
		for (Property<?> property : state.getProperties()) {
			if (property.getName().equals(propertyName))
				return property;
		}
		return null;
	}
}
