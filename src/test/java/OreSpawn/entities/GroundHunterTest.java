/*
 * Tests five ground creatures built on one hunting base: target choice, the Rattlesnake's bite,
 * the Opossum's freeze, the Nope's acid and summons, drops and sound lists. Each test builds a
 * fresh server world through Host, spawns entities at set block positions and calls creature
 * methods directly, with no game loop. Several checks read the server entity list by index, so
 * they depend on spawn order: the first spawned entity is index 0.
 */
package OreSpawn.entities;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import OreSpawn.Host;
import OreSpawn.OreSpawnMain;

import dangerzone.DangerZone;
import dangerzone.Effects;
import dangerzone.Player;
import dangerzone.blocks.Blocks;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.items.Item;
import dangerzone.items.Items;
import dangerzone.world.World;

public class GroundHunterTest {

	@Test
	public void huntersTakeVisiblePlayersAndHostilesButNotTheirOwnKind() {
		// The same four positions are used for every kind: a same-kind decoy at x 2.5, a RedCow at
		// z 2.5, and for the Nope its own BabyNope, all nearer than the player at z -3.5, so
		// taking the player proves the nearer ones are passed over.
		for (String kind : new String[] { "OreSpawn:Icky Thing", "OreSpawn:Hyena", "OreSpawn:Rattlesnake", "OreSpawn:Nope" }) {
			World w = Host.world(true);
			EntityLiving h = Host.spawn(w, kind, 0.5, 65, 0.5);
			Host.spawn(w, kind, 2.5, 65, 0.5);
			Host.spawn(w, "OreSpawn:RedCow", 0.5, 65, 2.5);
			if (h instanceof Nope) Host.spawn(w, "OreSpawn:BabyNope", -1.5, 65, 0.5);
			Player p = Host.spawn(w, "DangerZone:Player", 0.5, 65, -3.5);
			assertSame(kind, p, h.findSomethingToAttack());
			// This dirt wall at z -2, spanning x -8..8 and y 65..75, stands between hunter and
			// player, so the player is no longer chosen once it is hidden.
			for (int x = -8; x <= 8; x++) {
				for (int y = 65; y <= 75; y++) w.setblockWithPerm(null, 0, x, y, -2, Blocks.dirt.blockID);
			}
			assertNull(kind, h.findSomethingToAttack());
			// The bat at x 5.5 is on the open side of the wall, so it is still visible and becomes
			// the target.
			Entity bat = Host.spawn(w, "OreSpawn:Rat Bat", 5.5, 65, 0.5);
			assertSame(kind, bat, h.findSomethingToAttack());
		}
	}

	@Test
	public void rattlesnakeBitesWithAnEffect() {
		World w = Host.world(true);
		Rattlesnake s = Host.spawn(w, "OreSpawn:Rattlesnake", 0, 65, 0);
		Player p = Host.spawn(w, "DangerZone:Player", 1, 65, 0);
		s.doAttack(p);
		// One bite leaves 17 health, and it must also add an entry to the player's effect list.
		assertEquals(17, p.getHealth(), 0);
		Effects ef = p.effects.get(0);
		assertEquals(6, ef.type);
		assertEquals(0.15f, ef.amount, 0);
		assertEquals(100, ef.duration);
	}

	@Test
	public void opossumFreezesOnlyWhileAPlayerIsNear() {
		World w = Host.world(true);
		Opossum o = Host.spawn(w, "OreSpawn:Opossum", 0, 65, 0);
		assertFalse(o.shouldAvoidEntity(Host.spawn(w, "OreSpawn:RedCow", 2, 65, 0)));
		assertTrue(o.shouldAvoidEntity(Host.spawn(w, "DangerZone:Player", 3, 65, 0)));
		// A nonzero turn is set before each update so the assertions can show whether update
		// zeroed it.
		o.rotation_yaw_motion = 5;
		o.update(1);
		assertEquals(0, o.moveSpeed, 0);
		assertEquals(0, o.rotation_yaw_motion, 0);
		// Once nothing is avoided, update restores a speed of 0.25 and leaves the set turn of 5
		// alone.
		o.nothingToAvoid();
		o.rotation_yaw_motion = 5;
		o.update(1);
		assertEquals(0.25f, o.moveSpeed, 0);
		assertEquals(5, o.rotation_yaw_motion, 0);
	}

	@Test
	public void nopeSpitsAcidThatHitsTheVictim() {
		World w = Host.world(true);
		Nope n = Host.spawn(w, "OreSpawn:Nope", 0.5, 65, 0.5);
		assertTrue(n.isBoss());
		assertEquals("NOPE!!!", n.getBossName());
		// The player stands on this single block at y 67, about 16 blocks ahead in z, so the acid
		// flies level toward it.
		w.setblockWithPerm(null, 0, 0, 67, 16, Blocks.dirt.blockID);
		Player p = Host.spawn(w, "DangerZone:Player", 0.5, 68, 16.5);
		p.setMaxHealth(100);
		p.setHealth(100);
		n.doDistanceAttack(p);
		assertTrue(w.sounds.contains("DangerZone:bow"));
		List<Entity> all = DangerZone.server.entityManager.entities;
		// Index 2 is the first entity spawned after the Nope (0) and the player (1), which is the
		// acid.
		ThrownAcid a = (ThrownAcid) all.get(2);
		assertSame(n, a.thrower);
		assertEquals(OreSpawnMain.acid.itemID, a.getIID());
		assertEquals(0.5 + 4.375, a.posz, 1e-5);
		assertEquals(65 + 4.2, a.posy, 1e-5);
		assertTrue(a.motionz > 3.5f && a.motiony == 0);
		// At most ten ticks are allowed; at a z speed above 3.5 per tick the acid covers the 16
		// blocks in about five.
		for (int i = 0; i < 10 && !a.deadflag; i++) a.update(1);
		assertTrue(a.deadflag);
		// The hit takes 24 health; the Nope's own health reads 1200 after the throw.
		assertEquals(100 - 24, p.getHealth(), 0);
		assertEquals(1200, n.getHealth(), 0);
	}

	@Test
	public void acidStopsAtABlock() {
		World w = Host.world(true);
		Nope n = Host.spawn(w, "OreSpawn:Nope", 0.5, 65, 0.5);
		// A head pitch of 30 tilts the throw downward, so the acid dies short of z 12 and above y
		// 64, long before reaching the player at z 30.
		n.rotation_pitch_head = 30;
		n.doDistanceAttack(Host.spawn(w, "DangerZone:Player", 0.5, 65, 30));
		ThrownAcid a = (ThrownAcid) DangerZone.server.entityManager.entities.get(2);
		for (int i = 0; i < 10 && !a.deadflag; i++) a.update(1);
		assertTrue(a.deadflag);
		assertTrue(a.posy > 64 && a.posz < 12);
	}

	@Test
	public void nopeCallsBabiesBetweenAndLeaps() {
		World w = Host.world(true);
		Nope n = Host.spawn(w, "OreSpawn:Nope", 0.5, 65, 0.5);
		Player p = Host.spawn(w, "DangerZone:Player", 0.5, 65, 20.5);
		int babies = 0, leaps = 0;
		for (int i = 0; i < 300; i++) {
			List<Entity> before = new ArrayList<Entity>(DangerZone.server.entityManager.entities);
			// Motion is zeroed before each call so that any upward motion afterwards comes from
			// that call alone.
			n.motionx = n.motiony = n.motionz = 0;
			n.doDistanceAttack(p);
			for (Entity e : DangerZone.server.entityManager.entities) {
				if (before.contains(e) || !(e instanceof BabyNope)) continue;
				babies++;
				BabyNope b = (BabyNope) e;
				assertSame(p, b.hurtMe);
				assertEquals(65, b.posy, 0);
				// A new baby must appear within 5 blocks of the stretch between the Nope at z 0.5
				// and the player at z 20.5, at ground level y 65, over a solid block.
				assertTrue(b.posz > 0.5 - 5 && b.posz < 20.5 + 5 && Math.abs(b.posx - 0.5) < 5);
				assertTrue(Blocks.isSolid(w.getblock(0, (int) b.posx, 64, (int) b.posz)));
			}
			if (n.motiony > 0) {
				leaps++;
				assertTrue(n.motiony >= 1.15f && n.motiony <= 1.8f);
				// A leap drives forward at 20/22, about 0.909, in z toward the player 20 blocks
				// away, and clears the Nope's current target.
				assertEquals(20.0 / 22.0, n.motionz, 1e-4);
				assertNull(n.target);
			}
		}
		// Over 300 calls, 71 to 129 babies means summons happen on roughly a third of calls; leaps
		// are rarer, at least 4 and fewer than a quarter of the babies.
		assertTrue(babies > 70 && babies < 130);
		assertTrue(leaps > 3 && leaps < babies / 4);
	}

	@Test
	public void deathDrops() {
		Host.range("OreSpawn:Hyena", () -> Items.moosemeat, 200, 1, 4);
		Host.range("OreSpawn:Hyena", () -> Items.moosebone, 200, 1, 4);
		Host.range("OreSpawn:Rattlesnake", () -> Items.string, 200, 1, 4);
		Host.range("OreSpawn:Opossum", () -> Items.ostrichmeat, 200, 1, 1);
		Host.range("OreSpawn:Opossum", () -> Items.furball, 200, 1, 1);
		Host.range("OreSpawn:Nope", () -> OreSpawnMain.trophynope, 20, 1, 1);
		Host.range("OreSpawn:Nope", () -> OreSpawnMain.crabmeat, 20, 100, 149);
		Host.range("OreSpawn:Nope", () -> Items.moosebone, 20, 75, 124);
		Host.range("OreSpawn:Nope", () -> OreSpawnMain.eggnope, 20, 15, 39);
		// chances: how many trophies in 200 kills
		assertEquals(200 / 10, Host.killDrops("OreSpawn:Icky Thing", () -> OreSpawnMain.trophyickything, 200)[2], 12);
		assertEquals(200 / 5, Host.killDrops("OreSpawn:Hyena", () -> OreSpawnMain.trophyhyena, 200)[2], 16);
		assertEquals(200 / 5, Host.killDrops("OreSpawn:Rattlesnake", () -> OreSpawnMain.trophyrattlesnake, 200)[2], 16);
		assertEquals(200 / 10, Host.killDrops("OreSpawn:Opossum", () -> OreSpawnMain.trophyopossum, 200)[2], 12);
		assertEquals(20 / 2, Host.killDrops("OreSpawn:Nope", () -> OreSpawnMain.raygun, 20)[2], 7);
	}

	/**
	 * Getters may pick at random, so each is called 100 times to collect every variant; which
	 * picks living (0), hurt (1), death (2) or any other value for attack.
	 */
	private HashSet<String> sounds(EntityLiving e, int which) {
		HashSet<String> s = new HashSet<String>();
		for (int i = 0; i < 100; i++) {
			s.add(which == 0 ? e.getLivingSound() : which == 1 ? e.getHurtSound() : which == 2 ? e.getDeathSound() : e.getAttackSound());
		}
		return s;
	}

	private void sounds(World w, String kind, String living, String hurt, String death, String attack) {
		EntityLiving e = Host.spawn(w, kind, 0, 65, 0);
		String[] want = { living, hurt, death, attack };
		for (int i = 0; i < 4; i++) {
			HashSet<String> set = new HashSet<String>(Arrays.asList(want[i].split(",")));
			// The text "null" in a list stands for a getter that returns null, so it is swapped
			// for a real null before the sets are compared.
			if (set.remove("null")) set.add(null);
			// Set equality means every listed variant must turn up within 100 calls and nothing
			// else may.
			assertEquals(kind, set, sounds(e, i));
		}
	}

	@Test
	public void soundsAsWritten() {
		World w = Host.world(true);
		sounds(w, "OreSpawn:Hyena", "null", "OreSpawn:Hyena1,OreSpawn:Hyena2,OreSpawn:Hyena3,OreSpawn:Hyena4,OreSpawn:Hyena5", "OreSpawn:Hyena_death", "null");
		sounds(w, "OreSpawn:Icky Thing", "DangerZone:wood1", "DangerZone:rathit", "DangerZone:woodbreak", "DangerZone:swish4");
		sounds(w, "OreSpawn:Rattlesnake", "OreSpawn:Rattlesnake1,OreSpawn:Rattlesnake2", "OreSpawn:Rattlesnake_hit", "OreSpawn:Rattlesnake_death", "null");
		sounds(w, "OreSpawn:Opossum", "null", "DangerZone:goose_hit", "DangerZone:little_splat", "null");
		sounds(w, "OreSpawn:Nope", "null", "OreSpawn:nope_hit", "OreSpawn:nope_death", "OreSpawn:scorpion_attack");
	}
}
