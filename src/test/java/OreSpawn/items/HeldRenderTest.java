/*
 * Renders Alice, Dawn and the chainsaw held by a client player in all four combinations of VR and
 * display mode, then checks that each built a model and loaded a big texture. A further render
 * must keep Alice's model object, and Alice and Dawn must not share a model or a texture.
 */
package OreSpawn.items;

import static org.junit.Assert.*;

import org.junit.Test;

import OreSpawn.Host;
import OreSpawn.OreSpawnMain;

import dangerzone.DangerZone;
import dangerzone.Player;
import dangerzone.world.World;

public class HeldRenderTest {

	@Test
	public void heldItemsLoadTheirTextureAndMakeTheirModelOnce() {
		World w = Host.world(false);
		Player p = new Player(w, "Holder");
		Alice a = OreSpawnMain.Alice;
		Dawn d = OreSpawnMain.Dawn;
		Chainsaw c = OreSpawnMain.Chainsaw;
		for (boolean vr : new boolean[] { false, true }) {
			DangerZone.isVR = vr;
			for (boolean display : new boolean[] { false, true }) {
				a.renderMeHeld(DangerZone.wr, p, null, display);
				d.renderMeHeld(DangerZone.wr, p, null, display);
				c.renderMeHeld(DangerZone.wr, p, null, display);
			}
		}
		// Kept to show that the next render reuses the model instead of building another.
		ModelAlice ma = a.ma;
		a.renderMeHeld(DangerZone.wr, p, null, false);
		assertSame(ma, a.ma);
		assertNotNull(d.ma);
		assertNotSame(a.ma, d.ma);
		assertNotNull(c.ma);
		assertNotNull(a.texturebig);
		assertNotNull(d.texturebig);
		assertNotNull(c.texturebig);
		assertNotSame(a.texturebig, d.texturebig);
	}
}
