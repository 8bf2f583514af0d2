// Plain stand-in for the engine's dangerzone.particles.Particle: a named particle with a place, a drift and a lifetime.
package dangerzone.particles;

public class Particle {
	public String name;
	public int dimension;
	public double posx, posy, posz;
	public float motionx, motiony, motionz;
	public int maxlifetime = 20;

	public Particle(String name, int dimension, double x, double y, double z) {
		this.name = name;
		this.dimension = dimension;
		posx = x;
		posy = y;
		posz = z;
	}
}
