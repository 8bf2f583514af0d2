/*
 * Tests the ants, the cows and the Hydrolisc on worlds from Host: teleporting by right-click,
 * random despawning, choice of target, grazing, breeding food, buddy seeking, healing an owner,
 * sounds and death drops. Each test builds fresh worlds. Random outcomes are checked with
 * tolerances over many updates or calls, since Host seeds the world's random source.
 */
package OreSpawn.entities;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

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
import dangerzone.world.Dimension;
import dangerzone.world.Dimensions;
import dangerzone.world.World;

public class AntCowTest {

	/**
	 * Right-clicks the ant with an empty hand twice: the first click sends the player from the
	 * overworld to the ant's dimension and the second brings them back, each time keeping x, y, z
	 * at 5, 66, 7. Each trip makes two sounds, the second big_splat, and two hurt particles at the
	 * ant's x. The test then checks that a third dimension also leads to the ant's, and that a
	 * held item or a client world leaves the player where they are.
	 */
	private void teleports(String kind, Supplier<Dimension> to) {
		World w = Host.world(true);
		int away = to.get().dimensionID;
		EntityLiving ant = Host.spawn(w, kind, 2, 65, 3);
		Player p = Host.spawn(w, "DangerZone:Player", 5, 66, 7);
		// A stack with count 0 stands for an empty hand and must act as null does.
		InventoryContainer empty = new InventoryContainer(OreSpawnMain.Alice, 0);
		int[] route = { Dimensions.overworlddimension.dimensionID, away, Dimensions.overworlddimension.dimensionID };
		for (int i = 1; i < route.length; i++) {
			// Cleared on each trip so the counts below cover this click only.
			w.sounds.clear();
			w.particles.clear();
			assertFalse(ant.rightClickedByPlayer(p, i == 1 ? null : empty));
			assertEquals(route[i], p.dimension);
			assertEquals(5, p.posx, 0);
			assertEquals(66, p.posy, 0);
			assertEquals(7, p.posz, 0);
			assertEquals(2, w.sounds.size());
			assertEquals("DangerZone:big_splat", w.sounds.get(1));
			assertEquals(2, w.particles.size());
			for (Particle pt : w.particles) {
				assertEquals("DangerZone:ParticleHurt", pt.name);
				assertEquals(2, pt.posx, 0);
			}
			assertEquals(route[i], w.particles.get(0).dimension + w.particles.get(1).dimension);
		}
		// From a dimension that is neither the overworld nor the ant's, a click leads to the ant's
		// dimension.
		p.dimension = OreSpawnMain.krakenkingdimension.dimensionID;
		ant.rightClickedByPlayer(p, null);
		assertEquals(away, p.dimension);
		// holding something, or on a client: nothing
		assertFalse(ant.rightClickedByPlayer(p, new InventoryContainer(OreSpawnMain.Alice, 1)));
		assertEquals(away, p.dimension);
		ant.world = Host.world(false);
		assertFalse(ant.rightClickedByPlayer(p, null));
		assertEquals(away, p.dimension);
	}

	@Test
	public void antsSendAPlayerToTheirDimensionAndBack() {
		teleports("OreSpawn:DoomAnt", () -> OreSpawnMain.doomdimension);
		teleports("OreSpawn:RedAnt", () -> OreSpawnMain.miningdimension);
	}

	@Test
	public void despawnableAntsDieNowAndThenOnTheServer() {
		for (String kind : new String[] { "OreSpawn:DoomAnt", "OreSpawn:RedAnt" }) {
			for (int c = 0; c < 3; c++) {
				World w = Host.world(c != 2);
				EntityLiving ant = Host.spawn(w, kind, 0, 65, 0);
				ant.setCanDespawn(c == 0);
				int deaths = 0;
				for (int i = 0; i < 20000; i++) {
					ant.update(1);
					if (ant.deadflag) deaths++;
					ant.deadflag = false;
				}
				assertEquals(kind, c == 0 ? 20 : 0, deaths, c == 0 ? 10 : 0);
			}
		}
	}

	@Test
	public void redAntsIgnorePlayersWithTheQueenScent() {
		World w = Host.world(true);
		RedAnt ant = Host.spawn(w, "OreSpawn:RedAnt", 0, 65, 0);
		Host.spawn(w, "OreSpawn:Hyena", 1, 65, 0);
		Player p = Host.spawn(w, "DangerZone:Player", 3, 65, 0);
		p.hotbar[2] = new InventoryContainer(OreSpawnMain.antqueenscent, 1);
		assertSame(p, ant.findSomethingToAttack());
		p.hotbarindex = 2;
		assertNull(ant.findSomethingToAttack());
		p.hotbarindex = 0;
		w.setblockWithPerm(null, 0, 2, 65, 0, Blocks.dirt.blockID);
		assertNull(ant.findSomethingToAttack());
	}

	@Test
	public void cowsGrazeAndBreed() {
		World w = Host.world(true);
		RedCow red = Host.spawn(w, "OreSpawn:RedCow", 0, 65, 0);
		CrystalCow crystal = Host.spawn(w, "OreSpawn:CrystalCow", 4, 65, 0);
		int g = Blocks.grass.blockID, gb = Blocks.grassblock.blockID, cg = OreSpawnMain.crystalgrass.blockID;
		for (EntityLiving cow : new EntityLiving[] { red, crystal }) {
			// Even x holds grass and odd x a grass block; eating removes grass, leaving 0, and
			// turns a grass block into dirt, at every one of the 400 spots.
			for (int x = 0; x < 400; x++) w.setblockWithPerm(null, 0, x, 65, 5, x % 2 == 0 ? g : gb);
			for (int x = 0; x < 400; x++) cow.doEatFoodAction(0, x, 65, 5);
			for (int x = 0; x < 400; x++) assertEquals(x % 2 == 0 ? 0 : Blocks.dirt.blockID, w.getblock(0, x, 65, 5));
			assertTrue(cow.isFoodBlock(g) && cow.isFoodBlock(gb));
			// isBreedingFoodForMe takes a block id and an item id: the crystal apple item or a
			// grass block is enough on its own, while dirt with fish meat is not.
			assertTrue(cow.isBreedingFoodForMe(0, OreSpawnMain.crystalapple.itemID));
			assertTrue(cow.isBreedingFoodForMe(g, 0));
			assertFalse(cow.isBreedingFoodForMe(Blocks.dirt.blockID, Items.fishmeat.itemID));
		}
		// The two cows' 800 meals make about 200 sounds, near one in four, with a burp among them.
		assertEquals(200, w.sounds.size(), 40);
		assertTrue(w.sounds.contains("DangerZone:burp"));
		// Crystal grass is not food for a red cow; a crystal cow eating it leaves crystal stone.
		assertFalse(red.isFoodBlock(cg));
		w.setblockWithPerm(null, 0, 9, 65, 9, cg);
		crystal.doEatFoodAction(0, 9, 65, 9);
		assertEquals(OreSpawnMain.crystalstone.blockID, w.getblock(0, 9, 65, 9));
	}

	@Test
	public void cowsSeekTheirBuddies() {
		World w = Host.world(true);
		RedCow red = Host.spawn(w, "OreSpawn:RedCow", 0, 65, 0);
		CrystalCow crystal = Host.spawn(w, "OreSpawn:CrystalCow", 4, 65, 0);
		CrystalCow calf = Host.spawn(w, "OreSpawn:CrystalCow", 4, 65, 4);
		calf.setBaby(true);
		// A buddy is another creature of the same kind: red cows pair with red cows and a crystal
		// calf with an adult crystal cow, never with itself or a red cow.
		assertTrue(red.isBuddy(Host.spawn(w, "OreSpawn:RedCow", 9, 65, 0)));
		assertFalse(red.isBuddy(crystal));
		assertTrue(calf.isBuddy(crystal));
		assertFalse(calf.isBuddy(calf));
		assertFalse(calf.isBuddy(red));
		// After one update an adult red cow has buddy frequency 35 and a baby 10; only the calf
		// has buddy seeking on.
		for (EntityLiving c : new EntityLiving[] { red, crystal, calf }) c.update(1);
		assertEquals(35, red.findbuddyfrequency);
		assertTrue(calf.enable_buddy && calf.enable_buddy_nearest);
		assertFalse(crystal.enable_buddy || crystal.enable_buddy_nearest);
		red.setBaby(true);
		red.update(1);
		assertEquals(10, red.findbuddyfrequency);
	}

	@Test
	public void hydroliscHealsItsOwner() {
		World w = Host.world(true);
		Hydrolisc h = Host.spawn(w, "OreSpawn:Hydrolisc", 0, 65, 0);
		Player p = new Player(w, "Owner");
		// The owner stands 30 blocks away at health 5, so the healing below works at that range.
		p.posx = 30;
		w.spawnEntityInWorld(p);
		p.setHealth(5);
		h.update(1);
		assertEquals(20, h.avoiddistance); // no owner yet
		h.tame(p);
		h.setHealth(12);
		// Five updates move 2 health: the owner goes from 5 to 7 and the Hydrolisc from 12 to 10.
		// The new value 7 is sent on the owner's server thread as variable 1, four happy particles
		// appear, and taming halves avoiddistance from 20 to 10.
		for (int i = 0; i < 5; i++) h.update(1);
		assertEquals(7, p.getHealth(), 0);
		assertEquals(10, h.getHealth(), 0);
		assertEquals(1, p.server_thread.lastvar);
		assertEquals(7, p.server_thread.lastvalue, 0);
		assertEquals(10, h.avoiddistance);
		int happy = 0;
		for (Particle pt : w.particles) if (pt.name.equals("DangerZone:ParticleHappy")) happy++;
		assertEquals(4, happy);
		// the owner away from the server: nothing
		h.setHealth(50);
		DangerZone.server.entityManager.entities.remove(p);
		h.update(1);
		assertEquals(50, h.getHealth(), 0);
	}

	@Test
	public void hydroliscLikesWaterAndFish() {
		World w = Host.world(true);
		Hydrolisc h = Host.spawn(w, "OreSpawn:Hydrolisc", 0.5, 65, 0.5);
		// It avoids the Hyena but not a player.
		assertTrue(h.shouldAvoidEntity(Host.spawn(w, "OreSpawn:Hyena", 3, 65, 0)));
		assertFalse(h.shouldAvoidEntity(Host.spawn(w, "DangerZone:Player", 3, 65, 0)));
		assertTrue(h.isFoodBlock(Blocks.water.blockID) && h.isFoodBlock(Blocks.waterstatic.blockID));
		assertFalse(h.isFoodBlock(Blocks.grass.blockID));
		assertTrue(h.isFoodItem(Items.fishmeat.itemID));
		assertFalse(h.isFoodItem(OreSpawnMain.crystalapple.itemID));
		assertTrue(h.isBreedingFoodForMe(0, OreSpawnMain.crystalapple.itemID) && h.isBreedingFoodForMe(0, Items.fishmeat.itemID));
		assertFalse(h.isBreedingFoodForMe(0, Items.apple.itemID));
		h.setHealth(50);
		// Eating heals only when the Hydrolisc's own block is water: at 50 with air there nothing
		// changes, once water is placed 50 becomes 52, and 100 stays 100.
		h.doEatFoodAction(0, 0, 65, 1);
		assertEquals(50, h.getHealth(), 0); // not in water
		w.setblockWithPerm(null, 0, 0, 65, 0, Blocks.water.blockID);
		h.doEatFoodAction(0, 0, 65, 1);
		assertEquals(52, h.getHealth(), 0);
		h.setHealth(100);
		h.doEatFoodAction(0, 0, 65, 1);
		assertEquals(100, h.getHealth(), 0);
		// Buddy seeking turns on only once it is a baby.
		h.update(1);
		assertFalse(h.enable_buddy);
		h.setBaby(true);
		h.update(1);
		assertTrue(h.enable_buddy);
	}

	@Test
	public void cowsMoo() {
		// Over 27000 calls the living sound has 11 outcomes: silence (null) about two thirds of
		// the time, cowmoo1 about 1000, cowmoo9 about 800 and cowmoo99 about 200; hurt and death
		// share duck_hurt.
		World w = Host.world(true);
		for (String kind : new String[] { "OreSpawn:RedCow", "OreSpawn:CrystalCow" }) {
			EntityLiving cow = Host.spawn(w, kind, 0, 65, 0);
			Map<String, Integer> heard = new HashMap<String, Integer>();
			for (int i = 0; i < 27000; i++) heard.merge(String.valueOf(cow.getLivingSound()), 1, Integer::sum);
			assertEquals(11, heard.size());
			assertEquals(18000, heard.get("null"), 500);
			assertEquals(1000, heard.get("OreSpawn:cowmoo1"), 150);
			assertEquals(800, heard.get("OreSpawn:cowmoo9"), 150);
			assertEquals(200, heard.get("OreSpawn:cowmoo99"), 60);
			assertEquals("OreSpawn:duck_hurt", cow.getHurtSound());
			assertEquals("OreSpawn:duck_hurt", cow.getDeathSound());
		}
	}

	@Test
	public void deathDrops() {
		// Fixed counts per kill go through Host.range. Trophies are totalled over 200 kills: about
		// one in 20 for the DoomAnt (10 within 8), one in 10 for the cows, and one in 6 for the
		// Hydrolisc (33 within 15).
		Host.range("OreSpawn:DoomAnt", () -> Items.deadbug, 200, 1, 1);
		Host.range("OreSpawn:RedCow", () -> Items.moosemeat, 200, 3, 6);
		Host.range("OreSpawn:RedCow", () -> Items.apple, 200, 1, 3);
		Host.range("OreSpawn:CrystalCow", () -> Items.moosemeat, 200, 3, 6);
		Host.range("OreSpawn:CrystalCow", () -> OreSpawnMain.crystalapple, 200, 1, 3);
		Host.range("OreSpawn:Hydrolisc", () -> Items.fishmeat, 200, 1, 1);
		assertEquals(200 / 20, Host.killDrops("OreSpawn:DoomAnt", () -> OreSpawnMain.trophydoomant, 200)[2], 8);
		assertEquals(200 / 10, Host.killDrops("OreSpawn:RedCow", () -> OreSpawnMain.trophyredcow, 200)[2], 12);
		assertEquals(200 / 10, Host.killDrops("OreSpawn:CrystalCow", () -> OreSpawnMain.trophycrystalcow, 200)[2], 12);
		assertEquals(200 / 6, Host.killDrops("OreSpawn:Hydrolisc", () -> OreSpawnMain.trophyhydrolisc, 200)[2], 15);
		World w = Host.world(true);
		// Its first drop entry is a red flower block; entries hold a block id, then an item id
		// that is 0 when there is none.
		Host.spawn(w, "OreSpawn:Hydrolisc", 0, 65, 0).doAttackFrom(null, 1, 1000);
		assertArrayEquals(new int[] { Blocks.flower_red.blockID, 0 }, w.drops.get(0));
	}
}
