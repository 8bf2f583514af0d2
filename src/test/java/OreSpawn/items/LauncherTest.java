/*
 * Checks the two creature launchers, Alice and Dawn, on a server world. A right click into empty
 * space must add one creature to the server's entity list, place it beside the holder and throw it
 * along the look with sounds and a recoil; in VR it must start from the weapon hand. It also
 * checks the cases where nothing is launched. The helpers share DangerZone.server's entity list:
 * holder adds the player to it, and launch takes the entry appended after it as the new creature.
 */
package OreSpawn.items;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import OreSpawn.Host;
import OreSpawn.OreSpawnMain;
import OreSpawn.entities.Hyena;
import OreSpawn.entities.Ratt;
import OreSpawn.entities.Rattlesnake;

import dangerzone.DangerZone;
import dangerzone.InventoryContainer;
import dangerzone.Player;
import dangerzone.entities.Cockroach;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.entities.Rat;
import dangerzone.items.Item;
import dangerzone.world.World;

public class LauncherTest {

	private Player holder(World w) {
		Player p = new Player(w, "Holder");
		p.posy = 65;
		p.rotation_yaw_head = 90; // looking along +x
		w.spawnEntityInWorld(p);
		return p;
	}

	/** Clicks into empty space and returns the creature that was launched. */
	private EntityLiving launch(World w, Item it, Player p) {
		List<Entity> all = DangerZone.server.entityManager.entities;
		int before = all.size();
		// Zeroing the holder's motion first lets checkFlight see only this launch's recoil.
		p.motionx = p.motiony = p.motionz = 0;
		assertTrue(it.onRightClick(p, null, new InventoryContainer(it, 1)));
		assertEquals(before + 1, all.size());
		// The new creature is read at the old size index, so the launch must append it at the end
		// of the list.
		return (EntityLiving) all.get(before);
	}

	private void checkFlight(World w, Player p, EntityLiving e) {
		// 20 degrees aside of the look, width + 1 out, nine tenths up the holder
		assertEquals(Math.sin(Math.toRadians(70)) * 1.6, e.posx, 1e-3);
		assertEquals(Math.cos(Math.toRadians(70)) * 1.6, e.posz, 1e-3);
		assertEquals(65 + 1.8 * 0.9, e.posy, 1e-3);
		// Its speed is along the look only, between 4.8 and 7.2.
		assertTrue(e.motionx >= 4.8f && e.motionx <= 7.2f);
		assertEquals(0, e.motiony, 1e-6);
		assertEquals(0, e.motionz, 1e-5);
		assertEquals(500, e.wasshot);
		assertTrue(w.sounds.contains("DangerZone:bow") && w.sounds.contains("DangerZone:little_splash"));
		// the holder is pushed back, away from what it launched
		assertTrue(p.motionx < 0);
		// The upward kick is exactly 0.15.
		assertEquals(0.15f, p.motiony, 1e-6);
	}

	@Test
	public void aliceLaunchesSmallFriendlyCreatures() {
		World w = Host.world(true);
		Player p = holder(w);
		for (int i = 0; i < 30; i++) {
			EntityLiving e = launch(w, OreSpawnMain.Alice, p);
			// Thirty launches sample the random choice, and every one must be a rat or a cockroach
			// with temperament 2.
			assertTrue(e.getClass().getName(), e instanceof Rat || e instanceof Cockroach);
			assertEquals(2, e.temperament);
			checkFlight(w, p, e);
		}
	}

	@Test
	public void dawnLaunchesSmallTowerDefenders() {
		World w = Host.world(true);
		Player p = holder(w);
		boolean hyena = false, snake = false;
		for (int i = 0; i < 30; i++) {
			EntityLiving e = launch(w, OreSpawnMain.Dawn, p);
			assertTrue(e.getClass().getName(), e instanceof Hyena || e instanceof Rattlesnake);
			assertTrue(e.tower_defense_enable);
			hyena |= e instanceof Hyena;
			snake |= e instanceof Rattlesnake;
			checkFlight(w, p, e);
		}
		// Both kinds must turn up at least once in the thirty launches.
		assertTrue(hyena && snake);
	}

	@Test
	public void inVrTheCreatureLeavesTheWeaponHand() {
		World w = Host.world(true);
		Player p = holder(w);
		DangerZone.isVR = true;
		// The hand's place is used as it is, and dz_50 of 1 points the throw along +z. The
		// creature therefore starts at (10, 70 + eye height, -3) and moves only in z, not along
		// the head's yaw.
		DangerZone.weapon_controller.real_posx = 10;
		DangerZone.weapon_controller.real_posy = 70;
		DangerZone.weapon_controller.real_posz = -3;
		DangerZone.weapon_controller.dz_50 = 1;
		EntityLiving e = launch(w, OreSpawnMain.Alice, p);
		assertEquals(10, e.posx, 0);
		assertEquals(70 + p.getEyeHeight(), e.posy, 1e-5);
		assertEquals(-3, e.posz, 0);
		assertEquals(0, e.motionx, 0);
		assertTrue(e.motionz >= 4.8f && e.motionz <= 7.2f);
	}

	@Test
	public void refusals() {
		World w = Host.world(true);
		Player p = holder(w);
		Ratt other = Host.spawn(w, "OreSpawn:Ratt", 3, 65, 0);
		for (Item it : new Item[] { OreSpawnMain.Alice, OreSpawnMain.Dawn }) {
			// A right click with an entity under the cursor, or with no player, must launch
			// nothing.
			assertFalse(it.onRightClick(p, other, null));
			assertFalse(it.onRightClick(null, null, null));
		}
		// The two entities are the holder and the Ratt, so no launch got through.
		assertEquals(2, DangerZone.server.entityManager.entities.size());
		assertTrue(w.sounds.isEmpty());

		// On a client the click returns false and plays no sound.
		World client = Host.world(false);
		Player cp = new Player(client, "Holder");
		assertFalse(OreSpawnMain.Alice.onRightClick(cp, null, null));
		assertFalse(OreSpawnMain.Dawn.onRightClick(cp, null, null));
		assertTrue(client.sounds.isEmpty());
	}
}
