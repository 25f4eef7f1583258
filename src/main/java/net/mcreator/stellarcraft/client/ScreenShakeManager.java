/*
 * Drives a timed, fading screen shake on the client through static state shared by four event
 * handlers. shake sets the timer and strength, and each client tick counts shakeTime down by one.
 * The camera and GUI handlers run per frame and scale the strength by shakeTime / maxShakeTime, so
 * the shake fades linearly to zero. Camera and GUI keep separate smoothed offsets, and each frame
 * moves them halfway toward a fresh random target.
 */
package net.mcreator.stellarcraft.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

import org.joml.Matrix3x2fStack;

@EventBusSubscriber(Dist.CLIENT)
public class ScreenShakeManager {

	private static int shakeTime = 0;
	private static int maxShakeTime = 0;
	private static float shakeStrength = 0;

	// ===== СГЛАЖЕННОЕ СМЕЩЕНИЕ КАМЕРЫ =====
	private static float smoothX = 0;
	private static float smoothY = 0;

	// ===== GUI =====
	private static float guiX = 0;
	private static float guiY = 0;

	/**
	 * Calling again while a shake runs restarts the fade from full strength. A duration of 0 or
	 * less leaves every handler idle because shakeTime > 0 is false.
	 */
	public static void shake(int duration, float strength) {
		shakeTime = duration;
		maxShakeTime = duration;
		shakeStrength = strength;
	}

	// === КАМЕРА ===
	@SubscribeEvent
	public static void onCamera(ViewportEvent.ComputeCameraAngles event) {
		if (shakeTime > 0) {
			// Example: shake(20, 1.0f) followed by 10 ticks gives t = 0.5 and strength 0.5, so
			// targets fall in [-0.5, 0.5) and the yaw offset stays within about ±4 degrees.
			float t = (float) shakeTime / maxShakeTime;
			float strength = shakeStrength * t;

			// сглаживание камеры
			float smooth = 0.5f;

			float targetX = (float)((Math.random() - 0.5) * strength * 2);
			float targetY = (float)((Math.random() - 0.5) * strength * 2);

			smoothX += (targetX - smoothX) * smooth;
			smoothY += (targetY - smoothY) * smooth;

			event.setYaw(event.getYaw() + smoothX * 8f);
			event.setPitch(event.getPitch() + smoothY * 8f);
			// Roll is replaced rather than added to, and it skips the smoothing applied to yaw and
			// pitch.
			event.setRoll((float)((Math.random() - 0.5) * strength * 10));
		}
	}

	// === GUI ===
	@SubscribeEvent
	public static void onGui(RenderGuiEvent.Pre event) {
		if (shakeTime > 0) {
			float t = (float) shakeTime / maxShakeTime;
			float strength = shakeStrength * t;

			var gui = event.getGuiGraphics();
			Matrix3x2fStack pose = gui.pose();

			// сглаживание GUI
			float smooth = 0.5f;

			float targetX = (float)((Math.random() - 0.5) * strength * 2);
			float targetY = (float)((Math.random() - 0.5) * strength * 2);

			guiX += (targetX - guiX) * smooth;
			guiY += (targetY - guiY) * smooth;

			pose.translate(guiX * 5f, guiY * 5f);
		}
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		// The countdown runs per tick rather than per frame, so the fade takes the same time at
		// any frame rate.
		if (shakeTime > 0)
			shakeTime--;
	}

	// ===== API =====
	public static boolean isShaking() {
		return shakeTime > 0;
	}

	public static float getStrength() {
		if (maxShakeTime == 0)
			return 0;
		return shakeStrength * ((float) shakeTime / maxShakeTime);
	}

	public static float getGuiOffsetX() {
		// guiX and guiY change only while shaking, so after shakeTime reaches zero they keep their
		// last values.
		return guiX;
	}

	public static float getGuiOffsetY() {
		return guiY;
	}

}
