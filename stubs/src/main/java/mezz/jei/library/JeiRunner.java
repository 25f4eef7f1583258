// Stand-in for the game (JEI): finds @JeiPlugin classes, runs their registration and prints each category's recipe layouts.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.fml.ModLoader;

public class JeiRunner {
	public static void run() throws Exception {
		List<IRecipeCategory<?>> categories = new ArrayList<>();
		Map<ResourceLocation, List<Object>> recipes = new LinkedHashMap<>();
		IGuiHelper gui = new IGuiHelper() {
			public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
				return drawable(width, height, (g, x, y) -> g.blit(RenderPipelines.GUI_TEXTURED, texture, x, y, u, v, width, height, 256, 256));
			}

			public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
				return drawable(16, 16, (g, x, y) -> {
					// Only item stacks are drawn, and an ingredient of any other type draws
					// nothing. JEI renders every registered ingredient type.
					if (type == VanillaTypes.ITEM_STACK)
						g.renderItem((ItemStack) ingredient, x, y);
				});
			}
		};
		IRecipeCategoryRegistration categoryReg = new IRecipeCategoryRegistration() {
			public void addRecipeCategories(IRecipeCategory<?>... added) {
				categories.addAll(List.of(added));
			}

			public mezz.jei.api.helpers.IJeiHelpers getJeiHelpers() {
				return () -> gui;
			}
		};
		IRecipeRegistration recipeReg = new IRecipeRegistration() {
			public <T> void addRecipes(IRecipeType<T> type, List<T> added) {
				recipes.computeIfAbsent(type.getUid(), k -> new ArrayList<>()).addAll(added);
			}
		};
		// Registered catalysts are not recorded here, whereas JEI keeps them for each recipe type.
		IRecipeCatalystRegistration catalystReg = new IRecipeCatalystRegistration() {
		};
		List<IModPlugin> plugins = new ArrayList<>();
		for (Class<?> c : ModLoader.annotatedClasses(JeiPlugin.class))
			plugins.add((IModPlugin) c.getDeclaredConstructor().newInstance());
		// As in JEI, each phase runs over every plugin before the next phase starts, so all
		// categories exist before any recipes are added. JEI's other registration phases are not
		// run.
		for (IModPlugin plugin : plugins)
			plugin.registerCategories(categoryReg);
		for (IModPlugin plugin : plugins)
			plugin.registerRecipes(recipeReg);
		for (IModPlugin plugin : plugins)
			plugin.registerRecipeCatalysts(catalystReg);
		for (IRecipeCategory<?> category : categories)
			print(category, recipes.getOrDefault(category.getRecipeType().getUid(), List.of()));
	}

	@SuppressWarnings("unchecked")
	private static <T> void print(IRecipeCategory<T> category, List<Object> recipes) {
		Main.print("[jei] " + category.getTitle().getString() + " (" + category.getRecipeType().getUid() + ") " + category.getWidth() + "x" + category.getHeight());
		int n = 0;
		for (Object recipe : recipes) {
			Main.print("[jei] recipe " + ++n);
			// The focus group passed here is always empty, and the draw call below gets mouse
			// position 0, 0.
			category.setRecipe((role, x, y) -> new IRecipeSlotBuilder() {
				public IRecipeSlotBuilder add(Ingredient ingredient) {
					return line(ingredient.items().map(h -> BuiltInRegistries.ITEM.getKey(h.value()).toString()).collect(Collectors.joining(", ")));
				}

				public IRecipeSlotBuilder add(ItemStack stack) {
					return line(stack(stack));
				}

				private IRecipeSlotBuilder line(String items) {
					Main.print("[slot] " + role.name().toLowerCase() + " " + x + " " + y + " " + items);
					return this;
				}
			}, (T) recipe, new mezz.jei.api.recipe.IFocusGroup() {
			});
			GuiGraphics graphics = new GuiGraphics();
			category.draw((T) recipe, new mezz.jei.api.gui.ingredient.IRecipeSlotsView() {
			}, graphics, 0, 0);
			graphics.renderDeferredElements();
		}
	}

	private static String stack(ItemStack stack) {
		return stack.isEmpty() ? "empty" : BuiltInRegistries.ITEM.getKey(stack.getItem()) + (stack.getCount() == 1 ? "" : " x" + stack.getCount());
	}

	private static IDrawable drawable(int width, int height, Draw draw) {
		return new IDrawable() {
			public int getWidth() {
				return width;
			}

			public int getHeight() {
				return height;
			}

			public void draw(GuiGraphics graphics, int x, int y) {
				draw.draw(graphics, x, y);
			}
		};
	}

	private interface Draw {
		void draw(GuiGraphics graphics, int x, int y);
	}
}
