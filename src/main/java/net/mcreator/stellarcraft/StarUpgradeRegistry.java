/*
 * Holds the fixed list of star upgrades and turns each one into a stack of the active star upgrade
 * smithing template that carries the upgrade in its custom data. Each entry has a category, an id,
 * and translation keys for its name and description. createStack writes those four strings onto a
 * new stack. getAllStacks builds one stack per entry, in array order.
 */
package net.mcreator.stellarcraft;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class StarUpgradeRegistry {

    /**
     * This is a plain mutable holder with public fields; a stack copies the strings when it is
     * created, so later edits to an entry only affect stacks made after the edit.
     */
    public static class StarUpgrade {
        public String type;
        public String id;
        public String name;
        public String desc;

        public StarUpgrade(String type, String id, String name, String desc) {
            this.type = type;
            this.id = id;
            this.name = name;
            this.desc = desc;
        }
    }

/**
 * Array order sets the order of getAllStacks and of the creative tab listing; type is either
 * weapon or tool.
 */
public static final StarUpgrade[] ALL = new StarUpgrade[] {
    // 武器类
    new StarUpgrade("weapon", "hunter", "item.stellarcraft.star_upgrade_st.weapon.hunter.name", "item.stellarcraft.star_upgrade_st.weapon.hunter.desc"),
    new StarUpgrade("weapon", "thunder_strike", "item.stellarcraft.star_upgrade_st.weapon.thunder_strike.name", "item.stellarcraft.star_upgrade_st.weapon.thunder_strike.desc"),
    new StarUpgrade("weapon", "energy_burst", "item.stellarcraft.star_upgrade_st.weapon.stellar_charge.name", "item.stellarcraft.star_upgrade_st.weapon.stellar_charge.desc"),

    // 工具类
    new StarUpgrade("tool", "vein_break", "item.stellarcraft.star_upgrade_st.tool.vein_break.name", "item.stellarcraft.star_upgrade_st.tool.vein_break.desc"),
    new StarUpgrade("tool", "ore_resonance", "item.stellarcraft.star_upgrade_st.tool.ore_resonance.name", "item.stellarcraft.star_upgrade_st.tool.ore_resonance.desc"),
    new StarUpgrade("tool", "overload", "item.stellarcraft.star_upgrade_st.tool.overload.name", "item.stellarcraft.star_upgrade_st.tool.overload.desc")
};


    public static ItemStack createStack(StarUpgrade u) {
        ItemStack stack = new ItemStack(StellarcraftModItems.STAR_UPGRADE_SMITHING_TEMPLATE_ACTIVE.get());

        // Writes the strings under the four stellar_* keys into the stack's custom data component;
        // each call starts from a new stack, so returned stacks never share state.
        CustomData.update(
                DataComponents.CUSTOM_DATA,
                stack,
                tag -> {
                    tag.putString("stellar_type", u.type);
                    tag.putString("stellar_id", u.id);

                    tag.putString("stellar_name", u.name);          // 本地化 key
                    tag.putString("stellar_description", u.desc);  // 本地化 key
                }
        );

        return stack;
    }

    public static List<ItemStack> getAllStacks() {
        List<ItemStack> list = new ArrayList<>();
        for (StarUpgrade u : ALL) list.add(createStack(u));
        return list;
    }
}
