/*
 * Defines two client-only key bindings, U and K by default, in the mod's own category, and
 * registers them with the game. Each binding overrides setDown to detect the change from up to
 * down. On that change it sends its message to the server. Holding the key or releasing it sends
 * nothing.
 */
package net.mcreator.stellarcraft.init;

import net.mcreator.stellarcraft.network.LearningBookKeyMessage;
import net.mcreator.stellarcraft.network.UpgradePanelKeyMessage;
import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(Dist.CLIENT)
public class StellarcraftModKeyMappings {
	/**
	 * Each key sends its message to the server once when it goes down; the server opens the menu.
	 */
	public static final KeyMapping UPGRADE_PANEL = new KeyMapping("key.stellarcraft.upgrade_panel", GLFW.GLFW_KEY_U, "key.categories.stellarcraft") {
		// This holds the previous state, so repeated calls that report the key as still down send
		// nothing more.
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			// A message is sent only on a change to pressed: false to true sends, while true to
			// true and any release do not.
			if (isDownOld != isDown && isDown)
				ClientPacketDistributor.sendToServer(new UpgradePanelKeyMessage(0, 0));
			// The state is updated after the check, so the next call compares against this one.
			isDownOld = isDown;
		}
	};
	public static final KeyMapping LEARNING_BOOK = new KeyMapping("key.stellarcraft.learning_book", GLFW.GLFW_KEY_K, "key.categories.stellarcraft") {
		// A separate flag from the upgrade panel binding, so each key tracks its own press edge.
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			// The same edge rule applies: only an up-to-down change sends LearningBookKeyMessage.
			if (isDownOld != isDown && isDown)
				ClientPacketDistributor.sendToServer(new LearningBookKeyMessage(0, 0));
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		// Registration puts both bindings in the controls menu and lets them receive key state.
		event.register(UPGRADE_PANEL);
		event.register(LEARNING_BOOK);
	}
}
