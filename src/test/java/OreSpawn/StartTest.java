/*
 * Checks that registerThings leaves every mod creature constructible by name, and every registered
 * item, block and dimension with its own id.
 */
package OreSpawn;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import dangerzone.blocks.Block;
import dangerzone.blocks.Blocks;
import dangerzone.entities.Entities;
import dangerzone.entities.Entity;
import dangerzone.items.Item;
import dangerzone.items.Items;
import dangerzone.world.Dimension;
import dangerzone.world.Dimensions;
import dangerzone.world.World;

public class StartTest {

	@Test
	public void everyRegisteredCreatureIsMadeByNameAndIdsAreDistinct() throws Exception {
		World w = Host.world(true);
		int mod = 0;
		for (Entities.Entry en : Entities.entities) {
			// Only entries with the OreSpawn: prefix are mod creatures; the engine's own are
			// skipped.
			if (!en.uniquename.startsWith("OreSpawn:")) continue;
			mod++;
			Entity e = w.createEntityByName(en.uniquename, 0, 1, 65, 2);
			assertNotNull(en.uniquename, e);
			assertEquals(en.type, e.getClass());
			assertEquals(en.uniquename, e.uniquename);
			assertEquals(1.0, e.posx, 0);
		}
		assertEquals(34, mod);
		assertNull(w.createEntityByName("OreSpawn:NoSuchThing", 0, 0, 0, 0));

		Set<Integer> items = new HashSet<Integer>(), blocks = new HashSet<Integer>(), dims = new HashSet<Integer>();
		int n = 0;
		// Reads every public static field; a repeated id makes add return false and fails the
		// test, and n counts only item, block and dimension fields.
		for (Class<?> c : new Class<?>[] { OreSpawnMain.class, Items.class, Blocks.class, Dimensions.class }) {
			for (Field f : c.getFields()) {
				Object v = f.get(null);
				n++;
				if (v instanceof Item) assertTrue(f.getName(), items.add(((Item) v).itemID));
				else if (v instanceof Block) assertTrue(f.getName(), blocks.add(((Block) v).blockID));
				else if (v instanceof Dimension) assertTrue(f.getName(), dims.add(((Dimension) v).dimensionID));
				else n--;
			}
		}
		assertEquals(34 + 11, items.size());
		assertEquals(2 + 8, blocks.size());
		assertEquals(4, dims.size());
		// Equal to n only when no two fields gave the same id.
		assertEquals(items.size() + blocks.size() + dims.size(), n);
		assertFalse(blocks.contains(0));
	}
}
