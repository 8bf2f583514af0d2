/*
 * Creature that sets only its unique name when constructed.
 */
package OreSpawn.entities;

import dangerzone.entities.EntityLiving;
import dangerzone.world.World;

public class Boyfriend extends EntityLiving {

	public Boyfriend(World w) {
		super(w);
		uniquename = "OreSpawn:Boyfriend";
	}
}
