/*
 * Exercises the chainsaw item against host worlds: block cutting from either click, the strike
 * that spreads to nearby creatures, the attributes added by crafting or first use, the sparks
 * thrown while it runs, and VR controller pulses. Results are read back from what the world
 * records (blocks, drops, sounds, particles) and from the static feedback fields on DangerZone.
 * The shared saw field is filled by woods, so woods, or an explicit assignment, must come before
 * any call on the saw.
 */
package OreSpawn.items;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import OreSpawn.Host;
import OreSpawn.OreSpawnMain;

import dangerzone.DangerZone;
import dangerzone.InventoryContainer;
import dangerzone.Player;
import dangerzone.blocks.Blocks;
import dangerzone.entities.EntityLiving;
import dangerzone.items.Items;
import dangerzone.particles.Particle;
import dangerzone.world.World;

public class ChainsawTest {
	/**
	 * Assigned by woods and by vrHitsPulseTheController, so each test reaches one of them before
	 * it touches the saw.
	 */
	Chainsaw saw;

	/** A trunk at x 0, z 0 from y 65 to 69 under a 3 by 3 crown, a far log and leaf, and some dirt. */
	private World woods(boolean isServer) {
		World w = Host.world(isServer);
		saw = OreSpawnMain.Chainsaw;
		// These five logs are what the right click is expected to drop as logs; the left click
		// adds the one at y 76.
		for (int y = 65; y <= 69; y++) w.setblockWithPerm(null, 0, 0, y, 0, Blocks.log.blockID);
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) w.setblockWithPerm(null, 0, x, 70, z, Blocks.leaves.blockID);
		}
		// The three outlying blocks probe the edges of the cleared box. The expectations put it at
		// five blocks each way in x and z and up to ten above the clicked block. So (5, 75, -5)
		// always falls, (0, 76, 0) falls only from the left click at y 70, and (6, 70, 0) never
		// falls.
		w.setblockWithPerm(null, 0, 5, 75, -5, Blocks.leaves.blockID); // corner of the box
		w.setblockWithPerm(null, 0, 0, 76, 0, Blocks.log.blockID); // above it
		w.setblockWithPerm(null, 0, 6, 70, 0, Blocks.leaves.blockID); // beside it
		// Dirt inside the box must survive, because only wood and leaves are cut.
		w.setblockWithPerm(null, 0, 1, 65, 1, Blocks.dirt.blockID);
		return w;
	}

	@Test
	public void cuttingWoodOrLeavesClearsTheBoxAroundIt() {
		// Each pass builds its own woods, so the right click on the trunk's base log and the left
		// click on the crown's middle leaf are checked apart.
		for (boolean left : new boolean[] { false, true }) {
			World w = woods(true);
			Player p = new Player(w, "Cutter");
			// Only the right click's result is asserted.
			if (left) saw.leftClickOnBlock(p, 0, 0, 70, 0, 1);
			else assertTrue(saw.rightClickOnBlock(p, 0, 0, 65, 0, 1));
			for (int y = 65; y <= 69; y++) assertEquals(0, w.getblock(0, 0, y, 0));
			assertEquals(0, w.getblock(0, 1, 70, -1));
			assertEquals(0, w.getblock(0, 5, 75, -5));
			assertEquals(left ? 0 : Blocks.log.blockID, w.getblock(0, 0, 76, 0));
			assertEquals(Blocks.leaves.blockID, w.getblock(0, 6, 70, 0));
			assertEquals(Blocks.dirt.blockID, w.getblock(0, 1, 65, 1));
			// The grass just below the trunk lies outside what is cut and must stay.
			assertEquals(Blocks.grassblock.blockID, w.getblock(0, 0, 64, 0));
			int logs = 0, leaves = 0;
			for (int[] d : w.drops) {
				if (d[0] == Blocks.log.blockID) logs++;
				if (d[0] == Blocks.leaves.blockID) leaves++;
			}
			// Logs: the five trunk blocks from the right click, plus the one at y 76 from the
			// left. Leaves: the nine crown blocks and the corner one make 10. Drops therefore
			// total 15 or 16, so nothing else, the dirt included, may drop.
			assertEquals(left ? 6 : 5, logs);
			assertEquals(10, leaves);
			assertEquals(15 + (left ? 1 : 0), w.drops.size());
		}
	}

	@Test
	public void nothingIsCutFromOtherBlocksOrOnAClient() {
		World w = woods(true);
		Player p = new Player(w, "Cutter");
		// A right click on dirt still returns true but cuts nothing, and so does the left click on
		// the grass at y 64. On the client world even a right click on a log leaves it standing.
		assertTrue(saw.rightClickOnBlock(p, 0, 1, 65, 1, 1));
		saw.leftClickOnBlock(p, 0, 0, 64, 0, 1);
		World c = woods(false);
		assertTrue(saw.rightClickOnBlock(new Player(c, "Cutter"), 0, 0, 66, 0, 1));
		// Both worlds must keep the log at y 66 and record no drops.
		for (World x : Arrays.asList(w, c)) {
			assertEquals(Blocks.log.blockID, x.getblock(0, 0, 66, 0));
			assertTrue(x.drops.isEmpty());
		}
	}

	@Test
	public void aStrikeHitsEverythingNearTheStruckOneButTheHolderAndTheDead() {
		World w = woods(true);
		Player p = Host.spawn(w, "DangerZone:Player", 4, 65, 0);
		// The hyena is the one struck. Distances from it are: cow 4, ant 3, dead hyena 1,
		// rattlesnake 6, holder about 3.2. The expected hits therefore reach at least 4 but less
		// than 6, and they skip the holder and the dead one whatever their distance.
		EntityLiving hyena = Host.spawn(w, "OreSpawn:Hyena", 3, 65, 3);
		EntityLiving cow = Host.spawn(w, "OreSpawn:RedCow", 3, 65, 7);
		EntityLiving ant = Host.spawn(w, "OreSpawn:RedAnt", 6, 65, 3);
		EntityLiving far = Host.spawn(w, "OreSpawn:Rattlesnake", 3, 65, 9);
		EntityLiving dead = Host.spawn(w, "OreSpawn:Hyena", 2, 65, 3);
		dead.deadflag = true;
		assertTrue(saw.onLeftClick(p, hyena, new InventoryContainer(saw, 1)));
		assertEquals(w.sounds.get(0), "OreSpawn:chainsawshort");
		// Each hit takes 15: the hyena goes from 25 to 10 and the cow from 30 to 15. The ant dies
		// and leaves exactly one dead bug.
		assertEquals(25 - 15, hyena.getHealth(), 0);
		assertEquals(30 - 15, cow.getHealth(), 0);
		assertEquals(20, p.getHealth(), 0);
		assertEquals(15, far.getHealth(), 0);
		assertEquals(25, dead.getHealth(), 0);
		assertTrue(ant.deadflag);
		assertEquals(1, Host.drops(w, Items.deadbug.itemID));
	}

	@Test
	public void attributesComeWithCraftingOrTheFirstUseOnTheServer() {
		World w = woods(true);
		Player p = new Player(w, "Cutter");
		InventoryContainer crafted = new InventoryContainer(saw, 1);
		saw.onCrafted(p, crafted);
		// Three containers are used. Pass 0 was crafted, pass 1 gets its first use from a left
		// click (true), and pass 2 from a right click (false). The first use of an uncrafted one
		// must mark it as the player's changed inventory.
		for (int n = 0; n < 3; n++) {
			InventoryContainer ic = n == 0 ? crafted : new InventoryContainer(saw, 1);
			if (n == 1) assertTrue(saw.onLeftClick(p, null, ic));
			if (n == 2) assertFalse(saw.onRightClick(p, null, ic));
			if (n > 0) assertSame(ic, p.changedinventory);
			// A further left click must not add attributes again: the list stays at exactly three
			// type-value pairs in this order.
			saw.onLeftClick(p, null, ic);
			assertEquals(3, ic.attributes.size());
			int[][] want = { { 1, 5 }, { 4, 3 }, { 5, 2 } };
			for (int i = 0; i < 3; i++) assertArrayEquals(want[i], ic.attributes.get(i));
		}
		// Five sounds cover the crafting and the six clicks together, and no rumble is sent on the
		// server.
		assertEquals(5, w.sounds.size());
		assertNull(DangerZone.last_rumble);

		// On a client the clicks give the same results, but they add no attributes, mark no
		// inventory and play no sound. Instead the controller gets a rumble of 150, 6, 900 as
		// duration, count and strength.
		World c = woods(false);
		Player cp = new Player(c, "Cutter");
		InventoryContainer ic = new InventoryContainer(saw, 1);
		assertFalse(saw.onRightClick(cp, null, ic));
		assertTrue(saw.onLeftClick(cp, null, ic));
		assertNull(ic.attributes);
		assertNull(cp.changedinventory);
		assertTrue(c.sounds.isEmpty());
		assertArrayEquals(new int[] { 150, 6, 900 }, DangerZone.last_rumble);
	}

	private Particle tick(World w, Player p) {
		// Expects exactly one new particle per tick, and only on a client while hotbar slot 0
		// holds the saw. It returns the newest particle in the list, which is an older one, or
		// null, when this tick added none.
		int before = w.particles.size();
		saw.inUseTick(p, p.getHotbar(0), 0);
		assertEquals(before + (w.isServer || p.getHotbar(0).getItem() != saw ? 0 : 1), w.particles.size());
		return w.particles.isEmpty() ? null : w.particles.get(w.particles.size() - 1);
	}

	@Test
	public void aRunningSawThrowsSparksOnTheClient() {
		World c = woods(false);
		Player p = new Player(c, "Cutter");
		p.posy = 65;
		p.rotation_yaw = 120; // the saw side is at 90
		p.hotbar[0] = new InventoryContainer(saw, 1);
		DangerZone.player = p;
		// With the holder at the origin and y 65, each spark should start 0.75 out and move at
		// 0.08 along the saw side's angle, x from its cosine and z from its sine. At 90 that gives
		// x 0, z 0.75, motion (0, 0.08), at y 66, one block above the feet.
		for (int i = 0; i < 20; i++) {
			Particle pt = tick(c, p);
			assertTrue(pt.name, Arrays.asList("DangerZone:ParticleSparkle", "DangerZone:ParticleSmoke", "DangerZone:ParticleFire").contains(pt.name));
			assertEquals(0, pt.posx, 0.25);
			assertEquals(0.75, pt.posz, 0.25);
			assertEquals(66, pt.posy, 0);
			assertEquals(0, pt.motionx, 1e-6);
			assertEquals(0.08, pt.motionz, 1e-6);
			assertTrue(pt.maxlifetime >= 5 && pt.maxlifetime <= 9);
		}
		// another player's saw is mirrored: 90 + 20 becomes 70
		DangerZone.player = null;
		// With DangerZone.player null the holder counts as another player, so the angle becomes
		// 70. That gives x about 0.26, x motion about 0.027 and z motion about 0.075.
		Particle pt = tick(c, p);
		assertEquals(0.75 * Math.cos(Math.toRadians(70)), pt.posx, 0.25);
		assertEquals(0.08 * Math.cos(Math.toRadians(70)), pt.motionx, 1e-6);
		assertEquals(0.08 * Math.sin(Math.toRadians(70)), pt.motionz, 1e-6);

		// Holding another item, or running the saw on a server world, must add no particle; tick
		// asserts that itself.
		p.hotbar[0] = new InventoryContainer(OreSpawnMain.Alice, 1);
		tick(c, p);
		World w = woods(true);
		Player sp = new Player(w, "Cutter");
		sp.hotbar[0] = new InventoryContainer(saw, 1);
		tick(w, sp);
	}

	@Test
	public void vrHitsPulseTheController() {
		saw = OreSpawnMain.Chainsaw;
		Host.world(true);
		// The world built above is not used by name. A hit on nothing must leave the pulse at 0, a
		// block gives 2500 and an entity 1500.
		saw.vr_hit_something(null, 0);
		assertEquals(0, DangerZone.last_pulse);
		saw.vr_hit_something(null, Blocks.dirt.blockID);
		assertEquals(2500, DangerZone.last_pulse);
		saw.vr_hit_something(new Player(null, "x"), 0);
		assertEquals(1500, DangerZone.last_pulse);
	}
}
