// Stand-in for the game (JEI): a kind of ingredient.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
