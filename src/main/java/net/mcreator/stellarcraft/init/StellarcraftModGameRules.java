/*
 * Adds one boolean game rule, radianceListVisible, to the misc category with false as its default,
 * and registers it during common setup.
 */
package net.mcreator.stellarcraft.init;

import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber
public class StellarcraftModGameRules {
	/**
	 * This stays null until FMLCommonSetupEvent has run, so any code that reads the rule must run
	 * after setup. Each world keeps its own value under this shared key.
	 */
	public static GameRules.Key<GameRules.BooleanValue> RADIANCE_LIST_VISIBLE;

	@SubscribeEvent
	public static void registerGameRules(FMLCommonSetupEvent event) {
		RADIANCE_LIST_VISIBLE = GameRules.register("radianceListVisible", GameRules.Category.MISC, GameRules.BooleanValue.create(false));
	}
}
