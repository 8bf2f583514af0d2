/*
 * Tells whether an entity belongs to one of eight bat classes, by instanceof checks.
 */
package OreSpawn;

import OreSpawn.entities.BoogieBat;
import OreSpawn.entities.CatBat;
import OreSpawn.entities.DiamondBat;
import OreSpawn.entities.DingBat;
import OreSpawn.entities.FatBat;
import OreSpawn.entities.FlatBat;
import OreSpawn.entities.GnatBat;
import OreSpawn.entities.RatBat;

import dangerzone.entities.Entity;

public class OreSpawnUtils {

	/**
	 * The bat kinds, the same list that DingBat.isSuitableTarget checks.
	 */
	public static boolean isBat(Entity e) {
		// A subclass of any listed class also counts; null fails every check and gives false.
		if (e instanceof DiamondBat) return true;
		if (e instanceof FatBat) return true;
		if (e instanceof FlatBat) return true;
		if (e instanceof CatBat) return true;
		if (e instanceof DingBat) return true;
		if (e instanceof RatBat) return true;
		if (e instanceof BoogieBat) return true;
		if (e instanceof GnatBat) return true;
		return false;
	}
}
