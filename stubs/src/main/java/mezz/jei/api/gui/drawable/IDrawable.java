// Stand-in for the game (JEI): something drawable with a size.
package mezz.jei.api.gui.drawable;

import net.minecraft.client.gui.GuiGraphics;

public interface IDrawable {
	int getWidth();

	int getHeight();

	void draw(GuiGraphics graphics, int x, int y);

	default void draw(GuiGraphics graphics) {
		draw(graphics, 0, 0);
	}
}
