// Plain stand-in for the engine's slick.Texture: a loaded image, here only a handle.
package slick;

public class Texture {
}
