/*
 * Creature that sets only its unique name when it is constructed.
 */
package OreSpawn.entities;

import dangerzone.entities.EntityLiving;
import dangerzone.world.World;

public class ThePrincess extends EntityLiving {

	public ThePrincess(World w) {
		super(w);
		uniquename = "OreSpawn:ThePrincess";
	}
}
