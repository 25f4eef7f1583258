/*
 * Pairs each of the mod's menu types with the client screen constructor that is opened for it,
 * during client screen registration.
 */
package net.mcreator.stellarcraft.init;

import net.mcreator.stellarcraft.client.gui.LearningBookGUIScreen;
import net.mcreator.stellarcraft.client.gui.StellarBookGUIScreen;
import net.mcreator.stellarcraft.client.gui.StellarLecternGUIScreen;
import net.mcreator.stellarcraft.client.gui.StellarTableGUIScreen;
import net.mcreator.stellarcraft.client.gui.UpgradePanelScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(Dist.CLIENT)
public class StellarcraftModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(StellarcraftModMenus.UPGRADE_PANEL.get(), UpgradePanelScreen::new);
		event.register(StellarcraftModMenus.LEARNING_BOOK_GUI.get(), LearningBookGUIScreen::new);
		event.register(StellarcraftModMenus.STELLAR_BOOK_GUI.get(), StellarBookGUIScreen::new);
		event.register(StellarcraftModMenus.STELLAR_LECTERN_GUI.get(), StellarLecternGUIScreen::new);
		event.register(StellarcraftModMenus.STELLAR_TABLE_GUI.get(), StellarTableGUIScreen::new);
	}

	/**
	 * Screens implementing this receive state updates keyed by an element-type code and a name,
	 * with the state passed as an untyped Object that the receiver must cast.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
