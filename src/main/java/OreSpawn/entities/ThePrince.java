/*
 * Creature whose constructor only sets its unique name.
 */
package OreSpawn.entities;

import dangerzone.entities.EntityLiving;
import dangerzone.world.World;

public class ThePrince extends EntityLiving {

	public ThePrince(World w) {
		super(w);
		uniquename = "OreSpawn:ThePrince";
	}
}
