/*
 * Registers the mod's five menu types and declares a small interface that exposes a menu's slots
 * by number. Each type is built through IMenuTypeExtension, so its constructor also receives the
 * extra buffer written when the menu opens. The menu classes themselves decide what they read from
 * that buffer.
 */
package net.mcreator.stellarcraft.init;

import java.util.Map;

import net.mcreator.stellarcraft.world.inventory.LearningBookGUIMenu;
import net.mcreator.stellarcraft.world.inventory.StellarBookGUIMenu;
import net.mcreator.stellarcraft.world.inventory.StellarLecternGUIMenu;
import net.mcreator.stellarcraft.world.inventory.StellarTableGUIMenu;
import net.mcreator.stellarcraft.world.inventory.UpgradePanelMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StellarcraftModMenus {
	/**
	 * The namespace is written as a literal here, while the entity register uses the MODID
	 * constant; the two must stay equal.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "stellarcraft");
	// Each type reads the menu's position from the extra data the server sends when it opens.
	public static final DeferredHolder<MenuType<?>, MenuType<UpgradePanelMenu>> UPGRADE_PANEL = REGISTRY.register("upgrade_panel", () -> IMenuTypeExtension.create(UpgradePanelMenu::new));
	/**
	 * Each supplier runs only when the register fires, so calling get() on these holders before
	 * then fails.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<LearningBookGUIMenu>> LEARNING_BOOK_GUI = REGISTRY.register("learning_book_gui", () -> IMenuTypeExtension.create(LearningBookGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<StellarBookGUIMenu>> STELLAR_BOOK_GUI = REGISTRY.register("stellar_book_gui", () -> IMenuTypeExtension.create(StellarBookGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<StellarLecternGUIMenu>> STELLAR_LECTERN_GUI = REGISTRY.register("stellar_lectern_gui", () -> IMenuTypeExtension.create(StellarLecternGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<StellarTableGUIMenu>> STELLAR_TABLE_GUI = REGISTRY.register("stellar_table_gui", () -> IMenuTypeExtension.create(StellarTableGUIMenu::new));

	/**
	 * The mod's menus give their own slots by id, so procedures can reach them without knowing the
	 * menu class.
	 */
	public interface MenuAccessor {
		/**
		 * Keys are slot ids chosen by each menu; reading an id the menu did not add returns null
		 * from Map.get.
		 */
		Map<Integer, Slot> getSlots();
	}
}
