// Plain stand-in for the engine's own rat: a small friendly creature.
package dangerzone.entities;

import dangerzone.blocks.Blocks;
import dangerzone.world.World;

public class Rat extends EntityLiving {
	public boolean newtargetnow = false;

	public Rat(World w) {
		super(w);
		uniquename = "DangerZone:Rat";
		width = 0.5f;
		height = 0.4f;
		temperament = 2;
		setMaxHealth(5);
		setHealth(5);
	}

	public boolean isSolidAtLevel(int d, double x, double y, double z) {
		return Blocks.isSolid(world.getblock(d, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)));
	}
}
