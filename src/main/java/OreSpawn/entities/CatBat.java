/*
 * Bat kind setting only its unique name; isBat counts it.
 */
package OreSpawn.entities;

import dangerzone.entities.EntityLiving;
import dangerzone.world.World;

public class CatBat extends EntityLiving {

	public CatBat(World w) {
		super(w);
		uniquename = "OreSpawn:CatBat";
	}
}
