// Stand-in for the game (JEI): the vanilla ingredient types.
package mezz.jei.api.constants;

import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.world.item.ItemStack;

public class VanillaTypes {
	public static final IIngredientType<ItemStack> ITEM_STACK = new IIngredientType<>() {
	};
}
