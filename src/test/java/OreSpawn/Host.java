package OreSpawn;

import static org.junit.Assert.assertTrue;

import java.util.function.Supplier;

import dangerzone.DangerZone;
import dangerzone.TargetInfo;
import dangerzone.blocks.Blocks;
import dangerzone.entities.Entity;
import dangerzone.items.Item;
import dangerzone.rendering.WorldRenderer;
import dangerzone.world.World;

/**
 * The host's part for the tests: resets the engine's static state, builds a world with a ground
 * layer (grass blocks at y 64, so creatures stand at y 65) and starts the mod.
 */
public class Host {

	/**
	 * Resets the engine's static fields first, so one test's leftovers do not reach the next.
	 */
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
		// Fixed seeds make the random counts the tests check the same on every run.
		w.rand.setSeed(42);
		for (int x = -20; x <= 20; x++) {
			// A 41 by 41 floor from -20 to 20.
			for (int z = -20; z <= 20; z++) w.setblockWithPerm(null, 0, x, 64, z, Blocks.grassblock.blockID);
		}
		OreSpawnMain.registerThings();
		return w;
	}

	/** Creates a creature by its registered name, as the engine does, and spawns it. */
	public static <T extends Entity> T spawn(World w, String name, double x, double y, double z) {
		// A bad name gives null and init() then throws; a wrong T fails where the caller assigns
		// the result.
		@SuppressWarnings("unchecked")
		T e = (T) w.createEntityByName(name, 0, x, y, z);
		e.init();
		// On a client the creature is made but not added to the world.
		if (w.isServer) w.spawnEntityInWorld(e);
		return e;
	}

	/**
	 * Kills a new creature in a new world again and again; gives the fewest, the most and the
	 * total drops of the item.
	 */
	public static int[] killDrops(String kind, Supplier<Item> it, int kills) {
		// Fewest starts at the largest int so the first kill sets it; the others are most and
		// total.
		int[] seen = { Integer.MAX_VALUE, 0, 0 };
		for (int i = 0; i < kills; i++) {
			World w = world(true);
			// A different seed for each kill, the same on every run; kill 0 uses seed 0.
			w.rand.setSeed(i * 0x9E3779B97F4A7C15L);
			// 100000 damage kills any creature here in one hit.
			spawn(w, kind, 0, 65, 0).doAttackFrom(null, 1, 100000);
			// The item is read after world() has registered everything again, which is why a
			// Supplier is passed and not the item itself.
			int n = drops(w, it.get().itemID);
			seen[0] = Math.min(seen[0], n);
			seen[1] = Math.max(seen[1], n);
			seen[2] += n;
		}
		return seen;
	}

	/** Within lo to hi on every kill; over 200 kills both ends are seen. */
	public static void range(String kind, Supplier<Item> it, int kills, int lo, int hi) {
		int[] seen = killDrops(kind, it, kills);
		assertTrue(kind, seen[0] >= lo && seen[1] <= hi);
		// Under 200 kills only the bounds are checked.
		assertTrue(kind, kills < 200 || (seen[0] == lo && seen[1] == hi));
	}

	/** How many drops of this item the world recorded. */
	public static int drops(World w, int iid) {
		int n = 0;
		// A drop is {block id, item id}; only the item part is counted.
		for (int[] d : w.drops) if (d[1] == iid) n++;
		return n;
	}
}
