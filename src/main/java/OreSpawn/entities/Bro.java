/*
 * Creature whose constructor only sets its unique name.
 */
package OreSpawn.entities;

import dangerzone.entities.EntityLiving;
import dangerzone.world.World;

public class Bro extends EntityLiving {

	public Bro(World w) {
		super(w);
		uniquename = "OreSpawn:Bro";
	}
}
