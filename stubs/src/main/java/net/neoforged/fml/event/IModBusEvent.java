// Stand-in for the game (NeoForge): marks events that go to the mod's own bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
