package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.util.MessageManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Sends a localized message to a player through MessageManager.
 * Arguments:
 * - arg1, arg2, arg3: Text passed along with the message (String)
 * - type: Message type (number)
 * - color: Message color (number)
 * - bold: Whether the message is bold (boolean)
 * - key: Translation key (String)
 */
public class SendLocalizedMessageProcedure {
    /**
     * Returns silently when the entity or any string argument is null. Non-player entities receive
     * nothing.
     */
    public static void execute(Entity entity, boolean bold, double color, double type, 
                               String arg1, String arg2, String arg3, String key) {
        if (entity == null || arg1 == null || arg2 == null || arg3 == null || key == null) {
            return;
        }

        Entity depend_entity = null;
        String depend_string = "";
        double depend_number = 0;
        boolean depend_logic = false;

        if (entity instanceof Player) {
            depend_string = key;
            depend_number = type;
            depend_number = color;
            depend_logic = bold;
            depend_string = arg1;
            depend_string = arg2;
            depend_string = arg3;
            // The casts truncate, so for example type 2.7 is sent as 2. Negative fractions round
            // toward zero.
            MessageManager.send(entity, key, (int)type, (int)color, 
                               bold, arg1, arg2, arg3);
        }
    }
}
