// Plain stand-in for the engine's dangerzone.rendering.MatrixStack: draws nothing.
package dangerzone.rendering;

public class MatrixStack {

	public static void pushMatrix() {
	}

	public static void popMatrix() {
	}

	public static void translate(float x, float y, float z) {
	}

	public static void rotate(float angle, float x, float y, float z) {
	}

	public static void scale(float x, float y, float z) {
	}

	public static void sendCurrentStack() {
	}
}
