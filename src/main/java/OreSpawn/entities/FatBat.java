/*
 * Bat kind setting only its unique name; isBat counts it.
 */
package OreSpawn.entities;

import dangerzone.entities.EntityLiving;
import dangerzone.world.World;

public class FatBat extends EntityLiving {

	public FatBat(World w) {
		super(w);
		uniquename = "OreSpawn:FatBat";
	}
}
