// Stand-in for the game (NeoForge): lifecycle event fired once by ModLoader on the mod bus.
package net.neoforged.fml.event.lifecycle;

public class FMLConstructModEvent extends ParallelDispatchEvent {
}
