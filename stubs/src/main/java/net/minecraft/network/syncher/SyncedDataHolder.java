// Stand-in for the game (Minecraft): owner of synced data.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
	default void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
	}
}
