package OreSpawn.entities;

import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.world.World;

import java.util.Comparator;

/**
 * Base of the dragon kinds.
 */
public class EntityLivingDragon extends EntityLiving {

	// puts the entity nearest to this one first
	public Comparator<Entity> TargetSorter = new Comparator<Entity>() {
		public int compare(Entity a, Entity b) {
			return Float.compare(getDistanceFromEntity(a), getDistanceFromEntity(b));
		}
	};

	/**
	 * Adds only the distance sorter; each subclass sets its own name and size.
	 */
	public EntityLivingDragon(World w) {
		super(w);
	}
}
