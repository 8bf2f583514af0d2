package OreSpawn.entities;

import dangerzone.entities.EntityLiving;
import dangerzone.world.World;

/**
 * Small flyer whose tail light goes on and off by itself.
 */
public class Firefly extends EntityLiving {

	/**
	 * Starts false and is flipped only in doEntityAction, with no server check, so each copy flips
	 * on its own.
	 */
	private boolean blink = false;

	public Firefly(World w) {
		super(w);
		uniquename = "OreSpawn:Firefly";
		width = 0.4f;
		height = 0.4f;
		canFly = true;
		setFlying(true);
	}

	@Override
	public void doEntityAction(float deltaT) {
		super.doEntityAction(deltaT);
		// The light changes about one action in ten.
		if (world.rand.nextInt(10) == 1) blink = !blink;
	}

	public boolean getBlink() {
		return blink;
	}
}
