/*
 * Sends translated, styled text to a player from the server, as chat, action bar, title or
 * subtitle. send builds the component from a translation key and arguments, applies one of eight
 * colors from getColor and optional bold, then routes it by type. msg, chat, title and subtitle
 * are shortcuts that fix the type, color and boldness. The df overloads format a number with a
 * DecimalFormat pattern into a string.
 */
package net.mcreator.stellarcraft.util;

import java.text.DecimalFormat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MessageManager {
    /**
     * type: 1: Chat, 2: Actionbar, 3: Title, 4: Subtitle
     * color: 0: White, 1: Red, 2: Green, 3: Blue, 4: Yellow, 5: Gold, 6: Purple, 7: Black
     */
    public static void send(Entity entity, String key, int type, int color, boolean bold, Object... args) {
        // A null entity, a null key or an empty key sends nothing.
        if (entity == null || key == null || key.isEmpty()) return;
        // Entities that are not players are ignored without error.
        if (entity instanceof Player player) {
            // Calls made on the client side do nothing, so messages only go out from the logical
            // server.
            if (player.level().isClientSide()) return;
            ChatFormatting format = getColor(color);
            // args fill the translation's placeholders, and copy gives a mutable component that
            // withStyle can style.
            Component msg = Component.translatable(key, args)
                    .copy()
                    .withStyle(format);
            // Bold is added on top of the color; for example, title passes color 5 and true,
            // giving gold bold text.
            if (bold) msg = msg.copy().withStyle(ChatFormatting.BOLD);
            // Type 1 and any unlisted value, such as 0 or 9, fall through to plain chat.
            switch (type) {
                case 2 -> player.displayClientMessage(msg, true); // Actionbar
                case 3 -> {
                    // Titles and subtitles need the ServerPlayer connection; any other Player type
                    // gets nothing for types 3 and 4.
                    if (player instanceof ServerPlayer sp)
                        sp.connection.send(new ClientboundSetTitleTextPacket(msg));
                }
                case 4 -> {
                    if (player instanceof ServerPlayer sp)
                        sp.connection.send(new ClientboundSetSubtitleTextPacket(msg));
                }
                default -> player.displayClientMessage(msg, false); // Normal Chat
            }
        }
    }

    /**
     * Index 0, negatives and anything above 7 all map to white.
     */
    private static ChatFormatting getColor(int index) {
        return switch (index) {
            case 1 -> ChatFormatting.RED;
            case 2 -> ChatFormatting.GREEN;
            case 3 -> ChatFormatting.BLUE;
            case 4 -> ChatFormatting.YELLOW;
            case 5 -> ChatFormatting.GOLD;
            case 6 -> ChatFormatting.LIGHT_PURPLE;
            case 7 -> ChatFormatting.BLACK;
            default -> ChatFormatting.WHITE;
        };
    }

    // Actionbar message
    public static void msg(Entity e, String key, Object... args) {
        send(e, key, 2, 0, false, args);
    }

    // Chat message
    public static void chat(Entity e, String key, Object... args) {
        send(e, key, 1, 0, false, args);
    }

    // Title, gold and bold
    public static void title(Entity e, String key, Object... args) {
        send(e, key, 3, 5, true, args);
    }

    // Subtitle
    public static void subtitle(Entity e, String key, Object... args) {
        send(e, key, 4, 0, false, args);
    }

    /**
     * Builds a new formatter on each call; for example, pattern "0.00" turns 3.14159 into "3.14",
     * and a malformed pattern throws IllegalArgumentException.
     */
    public static String df(String pattern, double value) { // formats a double with the pattern
        return new DecimalFormat(pattern).format(value);
    }

    public static String df(String pattern, int value) { // formats an int with the pattern
        return new DecimalFormat(pattern).format(value);
    }
}
