// Stand-in for the game (Minecraft): a registered kind of menu with its factory.
package net.minecraft.world.inventory;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<SmithingMenu> SMITHING = Registry.register(BuiltInRegistries.MENU, ResourceLocation.withDefaultNamespace("smithing"),
			new MenuType<>((IContainerFactory<SmithingMenu>) (id, inv, buf) -> new SmithingMenu(id, inv)));
	private final IContainerFactory<T> constructor;

	public MenuType(IContainerFactory<T> constructor) {
		this.constructor = constructor;
	}

	public T create(int containerId, Inventory inventory) {
		return constructor.create(containerId, inventory, null);
	}

	public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
		return constructor.create(containerId, inventory, extraData);
	}

	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.MENU.getKey(this));
	}
}
