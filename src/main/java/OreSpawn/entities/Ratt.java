/*
 * A Rat subclass that acts as a pet tied to a player by name. It never despawns and doesn't take
 * part in tower defense. Each tick it forgets damage done by its owner and runs the normal Rat
 * behaviour. When it is left without a goal and is more than 6 units from the owner,
 * findNewTargetNearOwner picks a floor spot near the owner. isSuitableTarget keeps it off its
 * owner and other Ratts, and sends it after visible cockroaches and hostile mobs.
 */
package OreSpawn.entities;

import dangerzone.DangerZone;
import dangerzone.Player;
import dangerzone.blocks.Blocks;
import dangerzone.entities.Cockroach;
import dangerzone.entities.Entity;
import dangerzone.entities.Rat;
import dangerzone.entities.TargetHelper;
import dangerzone.world.World;

public class Ratt extends Rat {

	public Ratt(World w) {
		super(w);
		uniquename = "OreSpawn:Ratt";
		setCanDespawn(false);
		tower_defense_enable = false;
	}

	@Override
	public void doEntityAction(float deltaT) {
		// Forgetting an attacker whose name equals the owner's name means the owner's own hits
		// never start a fight.
		if (hurtMe != null) {
			if (hurtMe instanceof Player) {
				if (hurtMe.getPetName().equals(getOwnerName())) {
					hurtMe = null;
				}
			}
		}
		super.doEntityAction(deltaT);
		// This check runs after super.doEntityAction, so it only acts when the Rat logic has left
		// no goal. The owner is looked up through the server's entity manager.
		if(target == null){ // need a new target
			Entity e = DangerZone.server.entityManager.findPlayerByName(getOwnerName());
			if (e != null) {
				if(getDistanceFromEntity(e) > 6.0){
					findNewTargetNearOwner(e);
				}
			}
		}
	}

	public float getLivingSoundVolume(){
		return 0.25f;
	}
	/**
	 * Makes up to 8 tries at a standing spot near the owner. Each heading is the current yaw plus
	 * or minus up to 180 degrees, and each distance is 2 plus a random amount up to width times
	 * height times 2. If every try fails, target keeps its previous point, which is the owner's
	 * position when it was created here.
	 */
	public void findNewTargetNearOwner(Entity e) {
		double newdist;
		double newx;
		double newy;
		double newz;
		double newdir;
		int i;
		int tries = 8;
		int intdist;

		if (target == null) {
			target = new TargetHelper(e.posx, e.posy, e.posz);
		}
		while (tries > 0) {
			tries--;
			//calculate a new direction
			// they prefer to go in the same general direction they were going
			newdir = (world.rand.nextFloat() - world.rand.nextFloat());
			newdir *= 180.0;
			newdir += rotation_yaw;
			newdist = (2.0f + (world.rand.nextFloat() * (getWidth() * getHeight() * 2.0f)));
			// Rounds the distance up for the height scan. For a distance of 2.3, intdist is
			// (int)3.295 = 3.
			intdist = (int) (0.995f + newdist);
			newx = (float) (e.posx + (Math.sin(Math.toRadians(newdir)) * newdist));
			newz = (float) (e.posz + (Math.cos(Math.toRadians(newdir)) * newdist));
			newy = 0;
			// The scan runs downward from posy+intdist to posy-intdist+1, using the Ratt's own
			// height rather than the owner's. It needs a non-solid level above a solid one that
			// CanProbablySee reports as visible.
			for (i = intdist; i > -intdist; i--) {
				newy = posy + i;
				if (isSolidAtLevel(
						dimension, newx, newy + 1.0,
						newz)) {
					continue;
				}
				if (isSolidAtLevel(dimension, newx, newy, newz)) {
					if (CanProbablySee(dimension, newx, newy + 1.0,
										newz, (int) newdist)) {
						if (!canSwim) {
							if (Blocks.isLiquid(
										world.getblock(
										dimension, (int) newx,
										1 + (int) newy,
										(int) newz))) {
								// A non-swimmer gives up the whole try when the space above the
								// floor is liquid.
								break;
							}
						}
						// The goal is set one level above the solid floor, truncated to a whole
						// number.
						newy += 1.0;
						newy = (int) newy;
						target.setTarget(newx, newy, newz);
						newtargetnow = false;
						return;
					}
				}
			}
		}
	}
	public boolean isSuitableTarget(Entity e) {
		if (isIgnorable(e)) {
			return false;
		}
		// Never attacks its owner or another Ratt. Cockroaches and entities with temperament 1
		// qualify only when CanProbablySeeEntity finds them.
		if ((e instanceof Player)
				&& (e.getPetName().equals(getOwnerName()))) {
			return false;
		}
		if (e instanceof Ratt) {
			return false;
		}
		if ((e instanceof Cockroach) && CanProbablySeeEntity(e)) {
			return true;
		}
		if (e.temperament == 1) {
			if (CanProbablySeeEntity(e)) {
				return true;
			}
		}
		return false;
	}
}
