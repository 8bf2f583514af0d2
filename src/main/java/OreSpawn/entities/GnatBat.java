/*
 * Bat kind setting only its unique name; isBat counts it.
 */
package OreSpawn.entities;

import dangerzone.entities.EntityLiving;
import dangerzone.world.World;

public class GnatBat extends EntityLiving {

	public GnatBat(World w) {
		super(w);
		uniquename = "OreSpawn:GnatBat";
	}
}
