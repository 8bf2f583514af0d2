/*
 * Tests entities that carry riders or run on a timer: the Hoverboard, the tamed Ratt, the
 * DargonHead that stands in for its Dargon, DelayedTeleport and DelayedBabySitter. Each test
 * builds a fresh world through Host, server unless passed false, then drives entities by calling
 * update, doEntityAction or right-click handlers directly. Several checks read the server entity
 * list by index, so spawn order matters.
 */
package OreSpawn.entities;

import static org.junit.Assert.*;

import org.junit.Test;

import OreSpawn.Host;
import OreSpawn.OreSpawnMain;

import dangerzone.DangerZone;
import dangerzone.InventoryContainer;
import dangerzone.Player;
import dangerzone.blocks.Blocks;
import dangerzone.entities.Entity;
import dangerzone.particles.Particle;
import dangerzone.rendering.TextureMapper;
import dangerzone.world.World;

public class RideAndTimerTest {

	/**
	 * Players are built directly, and only on a server world are they added to the entity list; on
	 * a client they exist only as objects.
	 */
	private Player player(World w, String name, double x, double z) {
		Player p = new Player(w, name);
		p.posx = x;
		p.posy = 65;
		p.posz = z;
		if (w.isServer) w.spawnEntityInWorld(p);
		return p;
	}

	@Test
	public void hoverboardMountsAndChangesSkins() {
		World w = Host.world(true);
		Hoverboard h = Host.spawn(w, "OreSpawn:Hoverboard", 0.5, 66, 0.5);
		Player p = player(w, "Rider", 1, 1);
		// An empty-hand click mounts the player yet returns false; a click holding the Alice item
		// also returns false and leaves the rider seated.
		assertFalse(h.rightClickedByPlayer(p, null));
		assertTrue(h.isMountedBy(p));
		assertFalse(h.rightClickedByPlayer(p, new InventoryContainer(OreSpawnMain.Alice, 1)));
		assertTrue(h.isMountedBy(p));
		h.rightClickedByPlayer(p, null);
		assertNull(h.getRiderEntity());
		InventoryContainer sword = new InventoryContainer(OreSpawnMain.ultimatesword, 1);
		// Each sword click moves the board's item ID on by one modulo 10 and picks texture ID+1,
		// so ten clicks wrap to ID 0 and texture 1; these clicks never seat the player.
		for (int i = 1; i <= 10; i++) {
			h.rightClickedByPlayer(p, sword);
			assertEquals(i % 10, h.getIID());
			assertSame(TextureMapper.getTexture("orespawnres/skins/Hoverboardtexture" + (i % 10 + 1) + ".png"), h.getTexture());
		}
		assertNull(h.getRiderEntity());
		h.setBaby(true);
		assertFalse(h.isBaby());
		// A 100-point hit breaks the board and drops exactly one hoverboard item.
		h.doAttackFrom(p, 1, 100);
		assertEquals(1, Host.drops(w, OreSpawnMain.hoverboard.itemID));
		// On a client world an empty-hand click no longer mounts anyone.
		h.world = Host.world(false);
		h.rightClickedByPlayer(p, null);
		assertNull(h.getRiderEntity());
	}

	@Test
	public void hoverboardLiftsAndSteers() {
		World w = Host.world(true);
		Hoverboard h = Host.spawn(w, "OreSpawn:Hoverboard", 0.5, 70, 0.5);
		h.doEntityAction(1);
		assertEquals(0.15f, h.motiony, 1e-6);
		h.posy = 65;
		// At y 70 one action gives 0.15 of lift; near the ground at y 65 the same call adds 0.29
		// more on top of the carried 0.15, giving 0.44.
		h.doEntityAction(1);
		assertEquals(0.15f + 0.15f + 0.14f, h.motiony, 1e-6);
		Player p = player(w, "Rider", 1, 1);
		h.Mount(p);
		// Each row is the rider's yaw and the expected turn in radians: 90 degrees is capped at
		// 0.3, and 350 counts as -10 degrees.
		float[][] turns = { { 90, 0.3f }, { 10, 10 * (float) Math.PI / 180 }, { 350, -10 * (float) Math.PI / 180 } };
		for (float[] t : turns) {
			p.rotation_yaw = t[0];
			h.rotation_yaw_motion = 0;
			h.motiony = 0;
			h.doEntityAction(1);
			// The turn rate is the turn in degrees divided by 5; for the 0.3 cap that is about
			// 17.19/5 ≈ 3.44. A ridden board gets no lift.
			assertEquals(t[1] * 180 / Math.PI / 5, h.rotation_yaw_motion, 1e-4);
			assertEquals(0, h.motiony, 0);
		}
		Ratt r = Host.spawn(w, "OreSpawn:Ratt", 3, 65, 3);
		// With a Ratt riding, neither steering nor lift is applied.
		h.Mount(r);
		h.rotation_yaw_motion = 0;
		h.doEntityAction(1);
		assertEquals(0, h.rotation_yaw_motion, 0);
		assertEquals(0, h.motiony, 0);
	}

	@Test
	public void aHoverboardBreaksDownNowAndThen() {
		World w = Host.world(true);
		Hoverboard h = Host.spawn(w, "OreSpawn:Hoverboard", 0.5, 70, 0.5);
		Player p = player(w, "Rider", 1, 1);
		p.rotation_yaw = 90;
		h.Mount(p);
		int t = 0;
		while (!w.sounds.contains("DangerZone:small_explosion1") && t++ < 60000) h.update(1);
		assertTrue(t > 50 && t < 60000);
		assertEquals(10, h.onfire);
		// For the next 49 ticks the board ignores its rider's steering and throws 30 particles
		// each tick; on the tick after that, steering adds the capped 0.3-radian turn again and
		// the hover sound plays.
		for (int i = 1; i < 50; i++) {
			float turn = h.rotation_yaw_motion;
			int sparks = w.particles.size();
			h.update(1);
			assertEquals(turn, h.rotation_yaw_motion, 0);
			assertEquals(sparks + 30, w.particles.size());
		}
		float turn = h.rotation_yaw_motion;
		h.update(1);
		assertEquals(turn + 0.3 * 180 / Math.PI / 5, h.rotation_yaw_motion, 1e-3);
		assertTrue(w.sounds.contains("OreSpawn:hover1"));
	}

	@Test
	public void onAClientARiddenBoardLeavesATrailAndLiftsItsRider() {
		World w = Host.world(false);
		Hoverboard h = Host.spawn(w, "OreSpawn:Hoverboard", 0.5, 80, 0.5);
		Player p = player(w, "Rider", 0.5, 0.5);
		h.Mount(p);
		h.update(1);
		// A client board at y 80 lifts its rider by 0.17/6 per update.
		assertEquals(0.17f / 6, p.motiony, 1e-6);
		assertTrue(w.particles.size() >= 1 && w.particles.size() <= 2);
		for (Particle pt : w.particles) {
			assertTrue(pt.name.matches("DangerZone:Particle(Dust|Break|Smoke)"));
			// Trail particles start behind the board, at z below 0, and drift back at -0.18 per
			// tick.
			assertTrue(pt.posz < 0.5 - 0.5 && pt.motionz == -0.18f);
		}
		p.motiony = 0;
		h.posy = 67.25;
		h.update(1);
		// At y 67.25 the rider gets a further 0.18 of lift, so 0.35/6 ≈ 0.0583.
		assertEquals((0.17f + 0.18f) / 6, p.motiony, 1e-6);
		for (int x = -3; x <= 3; x++) {
			for (int y = 65; y <= 70; y++) w.setblockWithPerm(null, 0, x, y, 3, Blocks.dirt.blockID); // a wall ahead
		}
		p.motiony = 0;
		h.posy = 67.25;
		h.update(1);
		// With the wall ahead at z 3, lift grows by 0.03·0.15·18 = 0.081, giving 0.431/6 ≈ 0.0718.
		assertEquals((0.17f + 0.18f + 0.03f * 0.15f * 18) / 6, p.motiony, 1e-6);
	}

	@Test
	public void rattKeepsNearItsOwner() {
		World w = Host.world(true);
		Player owner = player(w, "Owner", 0.5, 0.5);
		Player other = player(w, "Other", 0.5, -9.5);
		Ratt r = Host.spawn(w, "OreSpawn:Ratt", 10.5, 65, 0.5);
		assertFalse(r.getCanDespawn());
		r.tame(owner);
		r.hurtMe = owner;
		// After taming, a grudge against the owner is dropped on the next update, while one
		// against another player is kept.
		r.update(1);
		assertNull(r.hurtMe);
		r.hurtMe = other;
		r.update(1);
		assertSame(other, r.hurtMe);
		// Each time the target is cleared, update picks a spot at y 65 about 2.2 blocks from the
		// owner, with 0.21 of slack.
		for (int i = 0; i < 20; i++) {
			r.target = null;
			r.update(1);
			double dx = r.target.targetx - owner.posx, dz = r.target.targetz - owner.posz;
			assertEquals(2.2, Math.sqrt(dx * dx + dz * dz), 0.21);
			assertEquals(65, r.target.targety, 0);
		}
		r.target = null;
		// At x 4.5 the Ratt is 4 blocks from its owner, and it picks no new target there.
		r.posx = 4.5;
		r.update(1);
		assertNull(r.target);
		// Water over y 65 around the owner; from 10.5 the Ratt now heads straight for the owner's
		// own x and z.
		for (int x = -5; x <= 5; x++) {
			for (int z = -5; z <= 5; z++) w.setblockWithPerm(null, 0, x, 65, z, Blocks.water.blockID);
		}
		r.posx = 10.5;
		r.update(1);
		assertEquals(0.5, r.target.targetx, 0);
		assertEquals(0.5, r.target.targetz, 0);
	}

	@Test
	public void rattTargets() {
		World w = Host.world(true);
		Player owner = player(w, "Owner", 0.5, 3.5);
		Ratt r = Host.spawn(w, "OreSpawn:Ratt", 0.5, 65, 0.5);
		r.tame(owner);
		Entity roach = Host.spawn(w, "DangerZone:Cockroach", 3.5, 65, 0.5);
		Ratt other = Host.spawn(w, "OreSpawn:Ratt", -2.5, 65, 0.5);
		// A Ratt with temperament 1 is not a suitable target.
		other.temperament = 1;
		assertTrue(r.isSuitableTarget(roach));
		assertTrue(r.isSuitableTarget(Host.spawn(w, "OreSpawn:Hyena", 0.5, 65, -3.5)));
		assertFalse(r.isSuitableTarget(owner));
		assertFalse(r.isSuitableTarget(player(w, "Other", 0.5, 5.5)));
		assertFalse(r.isSuitableTarget(other));
		// A dirt block at x 2 stands between the Ratt and the roach, so the roach no longer counts
		// as a target.
		w.setblockWithPerm(null, 0, 2, 65, 0, Blocks.dirt.blockID);
		assertFalse(r.isSuitableTarget(roach));
		assertEquals(0.25f, r.getLivingSoundVolume(), 0);
	}

	@Test
	public void anOwnerlessRattAnswersAPlayerAndTargetsNone() {
		World w = Host.world(true);
		Player ann = player(w, "Ann", 2.5, 0.5);
		Ratt r = Host.spawn(w, "OreSpawn:Ratt", 0.5, 65, 0.5);
		// An untamed Ratt does not target a player on its own, yet a hit makes the attacker its
		// hurtMe after the next update.
		assertFalse(r.isSuitableTarget(ann));
		r.doAttackFrom(ann, 1, 1);
		r.update(1);
		assertSame(ann, r.hurtMe);
	}

	@Test
	public void aDargonHeadFollowsItsDargonAndPassesOnItsHits() {
		World w = Host.world(true);
		Player p = player(w, "P", 30, 30);
		Dargon d = Host.spawn(w, "OreSpawn:Dargon", 0.5, 65, 0.5);
		d.setMaxHealth(100);
		d.setHealth(100);
		d.rotation_yaw = 90;
		DargonHead stray = Host.spawn(w, "OreSpawn:DargonHead", 5, 80, 5);
		// The stray head has no Dargon, so this hit cannot reach one; the Dargon's health stays at
		// 100 until its own head is struck.
		stray.doAttackFrom(p, 1, 5);
		// The Dargon's update spawns its head into the entity list.
		d.update(1);
		DargonHead h = (DargonHead) d.myhead;
		assertTrue(DangerZone.server.entityManager.entities.contains(h));
		h.update(1);
		assertEquals(80, h.posy, 0);
		// With the Dargon's yaw at 90, the head sits 15 blocks out along +x, at height 80.
		assertEquals(0.5 + 15, h.posx, 1e-4);
		assertEquals(0.5, h.posz, 1e-4);
		h.doAttackFrom(p, 1, 7);
		// A 7-point hit on the head comes off the Dargon, 100 to 93.
		assertEquals(93, d.getHealth(), 0);
		stray.update(1);
		assertTrue(stray.deadflag);
		assertEquals(93, d.getHealth(), 0);
		// Once the Dargon is 100 blocks away, its head dies on the head's next update, and the
		// Dargon's next update makes a new one.
		d.posx = 100;
		h.update(1);
		assertTrue(h.deadflag);
		d.update(1);
		assertNotSame(h, d.myhead);
	}

	@Test
	public void delayedTeleportSendsTheNearestPlayerToTheKrakenKing() {
		// Case 0 is a server with players, case 1 a server with none, case 2 a client.
		for (int c = 0; c < 3; c++) {
			World w = Host.world(c < 2);
			DelayedTeleport dt = Host.spawn(w, "OreSpawn:DelayedTeleport", 0.5, 65, 0.5);
			Player near = c == 0 ? player(w, "Near", 3, 3) : null, far = c == 0 ? player(w, "Far", 30, 30) : null;
			for (int i = 0; i < 150; i++) {
				dt.motionx = 1;
				dt.update(1);
			}
			// Motion is set to 1 on each of 150 ticks, yet the entity stays at x 0.5.
			assertEquals(0.5, dt.posx, 0);
			assertFalse(dt.deadflag);
			dt.update(1);
			dt.update(1);
			// On a server the entity ends after 152 updates; on a client it stays alive.
			assertEquals(c < 2, dt.deadflag);
			if (c == 0) {
				// Only the nearer player is moved to the kraken king dimension, keeping x 3; the
				// far one stays in dimension 0.
				assertEquals(OreSpawnMain.krakenkingdimension.dimensionID, near.dimension);
				assertEquals(3, near.posx, 0);
				assertEquals(0, far.dimension);
				assertEquals(3, w.particles.size());
				// The teleport leaves three particles stacked at heights 65, 66 and 67, and one
				// teleport sound.
				for (int j = 0; j < 3; j++) assertEquals(65 + j, w.particles.get(j).posy, 0);
				assertTrue(w.sounds.get(0).matches("DangerZone:teleport[123]"));
			} else assertTrue(w.sounds.isEmpty());
		}
	}

	@Test
	public void delayedBabySitterPlacesASitterOnGround() {
		World w = Host.world(true);
		Entity baby = Host.spawn(w, "OreSpawn:RedCow", 0.5, 65, 0.5);
		DelayedBabySitter ds = Host.spawn(w, "OreSpawn:DelayedBabySitter", 0.5, 65, 0.5);
		DelayedBabySitter high = Host.spawn(w, "OreSpawn:DelayedBabySitter", 100.5, 65, 100.5);
		ds.killed_baby = baby;
		// Updates stop once ds is dead, while high keeps updating; it stays alive through all 300.
		for (int i = 0; i < 300; i++) {
			if (!ds.deadflag) ds.update(1);
			high.update(1);
		}
		assertTrue(ds.deadflag);
		assertFalse(high.deadflag);
		// Index 3 follows the baby (0), ds (1) and high (2), so it is the sitter ds placed.
		BabySitter bs = (BabySitter) DangerZone.server.entityManager.entities.get(3);
		assertSame(baby, bs.killed_baby);
		assertTrue(Math.abs(bs.posx - 0.5) <= 9 && Math.abs(bs.posz - 0.5) <= 9);
		// The sitter stands within 9 blocks in x and z of ds, in an empty block above a non-empty
		// one.
		assertEquals(0, w.getblock(0, (int) bs.posx, (int) bs.posy, (int) bs.posz));
		assertNotEquals(0, w.getblock(0, (int) bs.posx, (int) bs.posy - 1, (int) bs.posz));
		// With dirt laid at y 64 around it, a single update ends high, and high's x stays at
		// 100.5.
		for (int x = 90; x <= 110; x++) {
			for (int z = 90; z <= 110; z++) w.setblockWithPerm(null, 0, x, 64, z, Blocks.dirt.blockID);
		}
		high.update(1);
		assertTrue(high.deadflag);
		assertEquals(100.5, high.posx, 0);
	}
}
