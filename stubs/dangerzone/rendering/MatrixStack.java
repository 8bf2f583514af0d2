// Plain stand-in for the engine's dangerzone.rendering.MatrixStack: draws nothing; keeps only the current scale.
package dangerzone.rendering;

import java.util.ArrayDeque;
import java.util.Deque;

public class MatrixStack {
	// the scale that drawing would use now, for the host to read back
	public static float[] scaled = { 1, 1, 1 };
	private static Deque<float[]> saved = new ArrayDeque<float[]>();

	public static void pushMatrix() {
		saved.push(scaled.clone());
	}

	public static void popMatrix() {
		scaled = saved.pop();
	}

	public static void translate(float x, float y, float z) {
	}

	public static void rotate(float angle, float x, float y, float z) {
	}

	public static void scale(float x, float y, float z) {
		scaled[0] *= x;
		scaled[1] *= y;
		scaled[2] *= z;
	}

	public static void sendCurrentStack() {
	}
}
