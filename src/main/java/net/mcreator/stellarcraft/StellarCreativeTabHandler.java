/*
 * When the mod's own creative tab is being filled, adds one template stack per upgrade entry;
 * other tabs are left untouched.
 */
package net.mcreator.stellarcraft;

import net.mcreator.stellarcraft.init.StellarcraftModTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber
public class StellarCreativeTabHandler {

    @SubscribeEvent
    public static void buildContents(BuildCreativeModeTabContentsEvent event) {
        if (!event.getTabKey().equals(StellarcraftModTabs.STELLAR_CRAFT_TAB.getKey()))
            return;

        for (StarUpgradeRegistry.StarUpgrade u : StarUpgradeRegistry.ALL) {
            // Skips null entries, null ids and empty stacks, so only usable upgrades are listed.
            if (u == null || u.id == null) continue;
            ItemStack stack = StarUpgradeRegistry.createStack(u);
            if (!stack.isEmpty()) {
                event.accept(stack);
            }
        }
    }
}
