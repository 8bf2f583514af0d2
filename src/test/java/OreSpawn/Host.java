package OreSpawn;

import dangerzone.DangerZone;
import dangerzone.TargetInfo;
import dangerzone.blocks.Blocks;
import dangerzone.rendering.WorldRenderer;
import dangerzone.world.World;

/**
 * The host's part for the tests: resets the engine's static state, builds a world with a ground
 * layer (grass blocks at y 64, so creatures stand at y 65) and starts the mod.
 */
public class Host {

	public static World world(boolean isServer) {
		DangerZone.isVR = false;
		DangerZone.player = null;
		DangerZone.server = null;
		DangerZone.rand.setSeed(7);
		DangerZone.weapon_controller = new TargetInfo();
		DangerZone.wr = new WorldRenderer();
		DangerZone.last_pulse = 0;
		DangerZone.last_rumble = null;
		World w = new World(isServer);
		w.rand.setSeed(42);
		for (int x = -20; x <= 20; x++) {
			for (int z = -20; z <= 20; z++) w.setblockWithPerm(null, 0, x, 64, z, Blocks.grassblock.blockID);
		}
		OreSpawnMain.registerThings();
		return w;
	}

	/** Creates a creature by its registered name, as the engine does, and spawns it. */
	public static <T> T spawn(World w, String name, double x, double y, double z) {
		@SuppressWarnings("unchecked")
		T e = (T) w.createEntityByName(name, 0, x, y, z);
		((dangerzone.entities.Entity) e).init();
		if (w.isServer) w.spawnEntityInWorld((dangerzone.entities.Entity) e);
		return e;
	}

	/** How many drops of this item the world recorded. */
	public static int drops(World w, int iid) {
		int n = 0;
		for (int[] d : w.drops) if (d[1] == iid) n++;
		return n;
	}
}
