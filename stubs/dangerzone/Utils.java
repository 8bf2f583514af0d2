// Plain stand-in for the engine's dangerzone.Utils: drops, teleports and particles are recorded on the world.
package dangerzone;

import dangerzone.entities.Entity;
import dangerzone.particles.Particle;
import dangerzone.world.World;

public class Utils {

	public static void doDropRand(World world, int bid, int iid, float spread, int dimension, double x, double y, double z) {
		world.drops.add(new int[] { bid, iid });
	}

	public static void doTeleport(Entity e, int dimension, double x, double y, double z) {
		e.dimension = dimension;
		e.posx = x;
		e.posy = y;
		e.posz = z;
	}

	public static void SpawnDustAlongPath(Entity e) {
	}

	public static void spawnParticlesFromServer(World world, String name, int count, int dimension, double x, double y, double z) {
		world.particles.add(new Particle(name, dimension, x, y, z));
	}
}
