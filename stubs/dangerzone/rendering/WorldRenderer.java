// Plain stand-in for the engine's dangerzone.rendering.WorldRenderer: draws nothing, keeps the current brightness.
package dangerzone.rendering;

import slick.Texture;

public class WorldRenderer {
	public static final float DEFAULT_BRIGHTNESS = 0.75f;
	public float brightness = DEFAULT_BRIGHTNESS;

	public void loadtexture(Texture t) {
	}

	public void setBrightness(float b) {
		brightness = b;
	}

	public void setBrightness() {
		brightness = DEFAULT_BRIGHTNESS;
	}
}
