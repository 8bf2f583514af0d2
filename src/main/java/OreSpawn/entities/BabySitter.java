package OreSpawn.entities;

import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.world.World;

/**
 * Placed by a DelayedBabySitter, which hands it the baby that was killed.
 */
public class BabySitter extends EntityLiving {

	/**
	 * Stays null unless a DelayedBabySitter sets it, so readers must allow null.
	 */
	Entity killed_baby = null;

	public BabySitter(World w) {
		super(w);
		uniquename = "OreSpawn:BabySitter";
	}
}
