// Plain stand-in for the engine's own cockroach: a small friendly creature.
package dangerzone.entities;

import dangerzone.world.World;

public class Cockroach extends EntityLiving {

	public Cockroach(World w) {
		super(w);
		uniquename = "DangerZone:Cockroach";
		width = 0.3f;
		height = 0.2f;
		temperament = 2;
		setMaxHealth(2);
		setHealth(2);
	}
}
