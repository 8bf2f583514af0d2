// Plain stand-in for the engine's dangerzone.DangerZone: the game's static state and the VR controller's feedback.
package dangerzone;

import java.util.Random;

import dangerzone.rendering.WorldRenderer;

public class DangerZone {
	public static boolean isVR = false;
	public static int model_shader = 0;
	public static Player player = null;
	public static Random rand = new Random();
	public static Server server = null;
	public static TargetInfo weapon_controller = new TargetInfo();
	public static WorldRenderer wr = new WorldRenderer();

	// the last feedback sent to the VR controller
	public static int last_pulse = 0;
	public static int[] last_rumble = null;

	public static void hit_pulse(int strength) {
		last_pulse = strength;
	}

	public static void long_rumble(int duration, int count, int strength) {
		last_rumble = new int[] { duration, count, strength };
	}
}
