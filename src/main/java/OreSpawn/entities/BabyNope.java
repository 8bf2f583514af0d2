package OreSpawn.entities;

import dangerzone.entities.EntityLiving;
import dangerzone.world.World;

/**
 * Small hostile young of the Nope, spawned by its distance attack.
 */
public class BabyNope extends EntityLiving {

	public BabyNope(World w) {
		super(w);
		// Must match the name registered in OreSpawnMain, which StartTest checks.
		uniquename = "OreSpawn:BabyNope";
		width = 0.75f;
		height = 0.6f;
		temperament = 1;
	}
}
