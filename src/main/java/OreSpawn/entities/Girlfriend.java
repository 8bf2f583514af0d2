/*
 * Creature that sets only its unique name when it is constructed.
 */
package OreSpawn.entities;

import dangerzone.entities.EntityLiving;
import dangerzone.world.World;

public class Girlfriend extends EntityLiving {

	public Girlfriend(World w) {
		super(w);
		uniquename = "OreSpawn:Girlfriend";
	}
}
