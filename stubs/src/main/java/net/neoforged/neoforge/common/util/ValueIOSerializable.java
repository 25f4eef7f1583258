// Stand-in for the game (NeoForge): an object that saves itself to ValueOutput and loads from ValueInput.
package net.neoforged.neoforge.common.util;

import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public interface ValueIOSerializable {
	void serialize(ValueOutput output);

	void deserialize(ValueInput input);
}
