// Plain stand-in for the engine's dangerzone.rendering.TextureMapper: a texture for each image found on the classpath.
package dangerzone.rendering;

import java.util.HashMap;
import java.util.Map;

import slick.Texture;

public class TextureMapper {
	private static Map<String, Texture> loaded = new HashMap<String, Texture>();

	public static Texture getTexture(String path) {
		if (!loaded.containsKey(path) && TextureMapper.class.getClassLoader().getResource(path) != null) {
			loaded.put(path, new Texture());
		}
		return loaded.get(path);
	}
}
