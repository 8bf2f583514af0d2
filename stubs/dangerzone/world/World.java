// Plain stand-in for the engine's dangerzone.world.World: blocks by dimension and place, and a record of the sounds, particles and drops it was asked for.
package dangerzone.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import dangerzone.DangerZone;
import dangerzone.Server;
import dangerzone.entities.Entities;
import dangerzone.entities.Entity;
import dangerzone.particles.Particle;

public class World {
	public boolean isServer;
	public Random rand = new Random();
	private Map<List<Integer>, Integer> blocks = new HashMap<List<Integer>, Integer>();

	// what the world was asked to play, show and drop
	public List<String> sounds = new ArrayList<String>();
	public List<Particle> particles = new ArrayList<Particle>();
	public List<int[]> drops = new ArrayList<int[]>();

	/**
	 * A server world starts the server that holds its entities.
	 */
	public World(boolean isServer) {
		this.isServer = isServer;
		if (isServer) DangerZone.server = new Server();
	}

	public int getblock(int d, int x, int y, int z) {
		Integer bid = blocks.get(Arrays.asList(d, x, y, z));
		return bid == null ? 0 : bid;
	}

	public void setblockWithPerm(Entity e, int d, int x, int y, int z, int bid) {
		if (bid == 0) blocks.remove(Arrays.asList(d, x, y, z));
		else blocks.put(Arrays.asList(d, x, y, z), bid);
	}

	public void setblockandmetaWithPerm(Entity e, int d, int x, int y, int z, int bid, int meta) {
		setblockWithPerm(e, d, x, y, z, bid);
	}

	public Entity createEntityByName(String name, int d, double x, double y, double z) {
		Entity e = Entities.spawnEntityByName(name, this);
		if (e != null) {
			e.dimension = d;
			e.posx = x;
			e.posy = y;
			e.posz = z;
		}
		return e;
	}

	public void spawnEntityInWorld(Entity e) {
		DangerZone.server.entityManager.entities.add(e);
	}

	public void playSound(String name, int d, double x, double y, double z, float volume, float pitch) {
		sounds.add(name);
	}

	public Particle createParticleByName(String name, int d, double x, double y, double z) {
		return new Particle(name, d, x, y, z);
	}

	public void spawnParticleInWorld(Particle p) {
		particles.add(p);
	}
}
