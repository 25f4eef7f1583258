// Stand-in for the game (NeoForge): camera events; the stand-in has no camera, so nothing fires them.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ViewportEvent extends Event {
	public static class ComputeCameraAngles extends ViewportEvent {
		private float yaw, pitch, roll;

		public float getYaw() {
			return yaw;
		}

		public void setYaw(float yaw) {
			this.yaw = yaw;
		}

		public float getPitch() {
			return pitch;
		}

		public void setPitch(float pitch) {
			this.pitch = pitch;
		}

		/**
		 * Roll is stored, but unlike NeoForge there is no getRoll.
		 */
		public void setRoll(float roll) {
			this.roll = roll;
		}
	}
}
