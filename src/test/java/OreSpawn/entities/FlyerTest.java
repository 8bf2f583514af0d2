/*
 * Tests the bats and the Nurse Bug on server worlds: hunting and biting a player, target rules,
 * the choice of new flight goals, speed effects, scat drops and despawning, and death drops.
 * Random results are checked with tolerances over many updates or over 200 seeded kills.
 */
package OreSpawn.entities;

import static org.junit.Assert.*;

import org.junit.Test;

import OreSpawn.Host;
import OreSpawn.OreSpawnMain;

import dangerzone.Effects;
import dangerzone.Player;
import dangerzone.blocks.Blocks;
import dangerzone.entities.EntityLiving;
import dangerzone.entities.TargetHelper;
import dangerzone.items.Items;
import dangerzone.world.World;

public class FlyerTest {

	/** A player goes after a bat, a block a tick, until it is bitten; gives the world. */
	private World hunt(String kind) {
		World w = Host.world(true);
		Player p = Host.spawn(w, "DangerZone:Player", 0.5, 65, 0.5);
		// Health 1000 lets the loop stop at the first bite, when health first falls below 1000, or
		// else after 300 ticks.
		p.setMaxHealth(1000);
		p.setHealth(1000);
		EntityLiving b = Host.spawn(w, kind, 5.5, 68, 0.5);
		for (int t = 0; t < 300 && p.getHealth() == 1000; t++) {
			if (t == 0) {
				// turning: a tenth of the heading error to its goal, in degrees
				b.doEntityAction(1);
				double err = Math.atan2(b.target.targetx - b.posx, b.target.targetz - b.posz);
				assertEquals(Math.toDegrees(err) / 10, b.rotation_yaw_motion, 1e-3);
			}
			double before = b.target.targetx;
			b.update(1);
			// Only a goal that changes while the bat chases the player is checked.
			if (b.targetentity == p && b.target.targetx != before) {
				assertTrue(b.getAttacking());
				// a new goal is some 8 blocks beside the target
				double gx = b.target.targetx - p.posx, gz = b.target.targetz - p.posz;
				assertEquals(8.3, Math.sqrt(gx * gx + gz * gz), 3.0);
			}
			// The player steps toward the bat by at most one block, so it never passes it.
			double dx = b.posx - p.posx, dz = b.posz - p.posz, d = Math.sqrt(dx * dx + dz * dz);
			p.posx += dx / d * Math.min(d, 1);
			p.posz += dz / d * Math.min(d, 1);
		}
		assertSame(p, b.targetentity);
		// Bites take health in multiples of 5.
		assertEquals(0, (1000 - p.getHealth()) % 5, 0);
		assertTrue(p.getHealth() < 1000);
		assertTrue(w.sounds.contains("DangerZone:batattack1") || w.sounds.contains("DangerZone:batattack2"));
		return w;
	}

	@Test
	public void batsHuntAPlayer() {
		hunt("OreSpawn:Rat Bat");
		hunt("OreSpawn:Diamond Bat");
		hunt("OreSpawn:Ding Bat");
	}

	@Test
	public void nurseBugHealsTheHurtAndNoMore() {
		// From health 2, the Nurse Bug 10 blocks away heals the player to 20 within 400 updates.
		// The player's first effect is type 5 with amount 0.1, and 100 more updates leave health
		// at 20.
		World w = Host.world(true);
		NurseBug n = Host.spawn(w, "OreSpawn:Nurse Bug", 10, 70, 10);
		Player p = Host.spawn(w, "DangerZone:Player", 0.5, 65, 0.5);
		p.setHealth(2);
		int t = 0;
		while (p.getHealth() < 20 && t++ < 400) n.update(1);
		assertEquals(20, p.getHealth(), 0);
		assertEquals(5, p.effects.get(0).type);
		assertEquals(0.1f, p.effects.get(0).amount, 0);
		for (int i = 0; i < 100; i++) n.update(1);
		assertEquals(20, p.getHealth(), 0);
	}

	@Test
	public void targetRules() {
		World w = Host.world(true);
		Player p = Host.spawn(w, "DangerZone:Player", 0.5, 65, 6.5);
		for (String kind : new String[] { "OreSpawn:Rat Bat", "OreSpawn:Diamond Bat", "OreSpawn:Ding Bat" }) {
			EntityLiving b = Host.spawn(w, kind, 0.5, 66, 0.5);
			// The three hunting bats never target any of the eight bat kinds, even hostile ones
			// with temperament 1. Players and the Hyena are targets and the red cow is not; a dirt
			// block at (0, 66, 3), between bat and player, hides the player.
			for (String bat : new String[] { "OreSpawn:Rat Bat", "OreSpawn:Diamond Bat", "OreSpawn:Ding Bat", "OreSpawn:FatBat",
					"OreSpawn:FlatBat", "OreSpawn:CatBat", "OreSpawn:BoogieBat", "OreSpawn:GnatBat" }) {
				EntityLiving other = Host.spawn(w, bat, 1.5, 66, 0.5);
				other.temperament = 1;
				assertFalse(kind + " " + bat, b.isSuitableTarget(other));
			}
			assertTrue(b.isSuitableTarget(p));
			assertTrue(b.isSuitableTarget(Host.spawn(w, "OreSpawn:Hyena", 0.5, 65, -3.5)));
			assertFalse(b.isSuitableTarget(Host.spawn(w, "OreSpawn:RedCow", 0.5, 65, -3.5)));
			w.setblockWithPerm(null, 0, 0, 66, 3, Blocks.dirt.blockID);
			assertFalse(b.isSuitableTarget(p));
			w.setblockWithPerm(null, 0, 0, 66, 3, 0);
		}
		NurseBug n = Host.spawn(w, "OreSpawn:Nurse Bug", 0.5, 66, 0.5);
		// The Nurse Bug takes only a hurt player, Girlfriend, Boyfriend or Bro: none at full
		// health, and all but the Hyena when half a point down.
		for (String kind : new String[] { "DangerZone:Player", "OreSpawn:Girlfriend", "OreSpawn:Boyfriend", "OreSpawn:Bro", "OreSpawn:Hyena" }) {
			EntityLiving e = Host.spawn(w, kind, 3, 65, 3);
			assertFalse(kind, n.isSuitableTarget(e));
			e.setHealth(e.getMaxHealth() - 0.5f);
			assertEquals(kind, !kind.endsWith("Hyena"), n.isSuitableTarget(e));
		}
	}

	@Test
	public void newGoalsAreOpenAndInSight() {
		World w = Host.world(true);
		EntityLiving b = Host.spawn(w, "OreSpawn:Ding Bat", 0.5, 70, 0.5);
		// A goal buried in the ground is replaced, on each of 20 tries, by an open block the bat
		// can probably see.
		for (int i = 0; i < 20; i++) {
			b.target = new TargetHelper(0.5, 64, 0.5); // in the ground
			b.doEntityAction(1);
			int x = (int) b.target.targetx, y = (int) b.target.targety, z = (int) b.target.targetz;
			assertEquals(0, w.getblock(0, x, y, z));
			assertTrue(b.CanProbablySee(0, b.target.targetx, b.target.targety, b.target.targetz, 0));
		}
		// shut in a box: the fall-back spot 3 to 7 above
		for (int x = -20; x <= 20; x++) {
			for (int z = -20; z <= 20; z++) {
				// Everything from y 64 to 90 is dirt except the bat's column at x 0, z 0, from y
				// 69 to 71.
				for (int y = 64; y <= 90; y++) if (x != 0 || z != 0 || y < 69 || y > 71) w.setblockWithPerm(null, 0, x, y, z, Blocks.dirt.blockID);
			}
		}
		b.target = new TargetHelper(0.5, 64, 0.5);
		b.doEntityAction(1);
		// The goal stays within 4 of x 0.5, and with the bat at y 70 its y falls from 73 to 77,
		// though that spot is solid.
		assertEquals(0.5, b.target.targetx, 4);
		assertTrue(b.target.targety >= 73 && b.target.targety <= 77);
	}

	@Test
	public void speedEffects() {
		// Compared with a bat that has no effects, effect type 1 at amount 2 doubles the
		// horizontal speed gained in one action and type 2 halves it.
		float[] gain = new float[3];
		for (int i = 0; i < 3; i++) {
			World w = Host.world(true);
			EntityLiving b = Host.spawn(w, "OreSpawn:Rat Bat", 0.5, 70, 0.5);
			if (i > 0) b.addEffect(new Effects(i, 2.0f, 100));
			b.doEntityAction(1);
			gain[i] = (float) Math.sqrt(b.motionx * b.motionx + b.motionz * b.motionz);
		}
		assertEquals(gain[0] * 2, gain[1], 1e-4);
		assertEquals(gain[0] / 2, gain[2], 1e-4);
	}

	@Test
	public void batsDropScatAndDiamondBatsVanish() {
		// Over 20000 updates a Rat Bat drops about 20 scat and the others about 10, within 8. The
		// fourth run, a Diamond Bat with IID 1, also dies about 20 times, while the other runs
		// never die.
		String[] kinds = { "OreSpawn:Rat Bat", "OreSpawn:Diamond Bat", "OreSpawn:Ding Bat", "OreSpawn:Diamond Bat" };
		int[] want = { 20, 10, 10, 10 };
		for (int k = 0; k < kinds.length; k++) {
			World w = Host.world(true);
			EntityLiving b = Host.spawn(w, kinds[k], 0.5, 70, 0.5);
			if (k == 3) b.setIID(1);
			int deaths = 0;
			for (int i = 0; i < 20000; i++) {
				b.update(1);
				if (b.deadflag) deaths++;
				b.deadflag = false;
			}
			assertEquals(kinds[k], want[k], Host.drops(w, OreSpawnMain.batscat.itemID), 8);
			assertEquals(kinds[k], k == 3 ? 20 : 0, deaths, k == 3 ? 10 : 0);
		}
	}

	@Test
	public void deathDrops() {
		// Counts per kill are fixed except the Nurse Bug's 1 to 4 goose meat and feathers, and a
		// Diamond Bat always drops 2 diamonds. Each trophy comes about once in 10 kills: 20 of
		// 200, within 12.
		Host.range("OreSpawn:Rat Bat", () -> Items.deadbug, 200, 1, 1);
		Host.range("OreSpawn:Rat Bat", () -> Items.furball, 200, 1, 1);
		Host.range("OreSpawn:Diamond Bat", () -> Items.diamond, 200, 2, 2);
		Host.range("OreSpawn:Diamond Bat", () -> Items.deadbug, 200, 1, 1);
		Host.range("OreSpawn:Diamond Bat", () -> Items.furball, 200, 1, 1);
		Host.range("OreSpawn:Ding Bat", () -> Items.deadbug, 200, 1, 1);
		Host.range("OreSpawn:Ding Bat", () -> Items.furball, 200, 1, 1);
		Host.range("OreSpawn:Nurse Bug", () -> Items.goosemeat, 200, 1, 4);
		Host.range("OreSpawn:Nurse Bug", () -> Items.feather, 200, 1, 4);
		Host.range("OreSpawn:Nurse Bug", () -> OreSpawnMain.mantisclaw, 200, 2, 2);
		assertEquals(20, Host.killDrops("OreSpawn:Rat Bat", () -> OreSpawnMain.trophyratbat, 200)[2], 12);
		assertEquals(20, Host.killDrops("OreSpawn:Diamond Bat", () -> OreSpawnMain.trophydiamondbat, 200)[2], 12);
		assertEquals(20, Host.killDrops("OreSpawn:Ding Bat", () -> OreSpawnMain.trophydingbat, 200)[2], 12);
		assertEquals(20, Host.killDrops("OreSpawn:Nurse Bug", () -> OreSpawnMain.trophynursebug, 200)[2], 12);
	}
}
