package OreSpawn.entities;

import dangerzone.DangerZone;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.world.World;

import java.util.List;

/**
 * Acid spat by a Nope. It flies along its motion and hurts the first living thing it touches,
 * other than its thrower; a block stops it too.
 */
public class ThrownAcid extends Entity {

	/**
	 * When null, no entity is skipped by the hit test and the damage comes from null.
	 */
	Entity thrower = null;

	public ThrownAcid(World w) {
		super(w);
		uniquename = "OreSpawn:ThrownAcid";
		width = 0.25f;
		height = 0.25f;
		takesFallDamage = false;
	}

	/**
	 * Motion is the direction times the velocity, each axis varied by up to the variability share.
	 */
	public void setDirectionAndVelocity(float dx, float dy, float dz, float velocity, float variability) {
		// Each nextFloat difference lies between -1 and 1, and each axis draws its own. With
		// velocity 2 and variability 0.1, each factor falls between 1.8 and 2.2.
		motionx = dx * (velocity + (world.rand.nextFloat() - world.rand.nextFloat()) * variability * velocity);
		motiony = dy * (velocity + (world.rand.nextFloat() - world.rand.nextFloat()) * variability * velocity);
		motionz = dz * (velocity + (world.rand.nextFloat() - world.rand.nextFloat()) * variability * velocity);
	}

	@Override
	public void doEntityAction(float deltaT) {
		// Hits are decided on the server only; a client returns at once.
		if (!world.isServer) return;
		// Checks the stretch it is about to fly this tick in quarter-block steps, so a fast shot
		// cannot pass through what it should hit.
		float len = (float) Math.sqrt(motionx * motionx + motiony * motiony + motionz * motionz) * deltaT;
		// Candidates are gathered once for the whole stretch. The 16 extra blocks keep wide
		// creatures whose centre lies past the end.
		List<Entity> near = DangerZone.server.entityManager.findEntitiesInRange(len + 16.0f, dimension, posx, posy, posz);
		// For example, len 1.3 gives 6 steps, and i runs 0 to 6, so both the start and the end
		// point are tested. Zero motion still tests the start.
		int steps = (int) (len * 4.0f) + 1;
		for (int i = 0; i <= steps; i++) {
			double x = posx + motionx * deltaT * i / steps;
			double y = posy + motiony * deltaT * i / steps;
			double z = posz + motionz * deltaT * i / steps;
			for (Entity e : near) {
				// Overlap on x and z by half widths, and in height from one projectile height
				// below the feet up to the top.
				if (e instanceof EntityLiving && e != thrower && !e.deadflag
						&& Math.abs(e.posx - x) <= e.getWidth() / 2.0f + width / 2.0f
						&& Math.abs(e.posz - z) <= e.getWidth() / 2.0f + width / 2.0f
						&& y >= e.posy - height && y <= e.posy + e.getHeight()) {
					// Ends at the first hit, so one shot hurts at most one entity.
					e.doAttackFrom(thrower, 2, getAttackDamage());
					deadflag = true;
					return;
				}
			}
			// Entities are tested before the block at each point, so a creature in the block that
			// stops the shot is still hit.
			if (world.getblock(dimension, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)) != 0) {
				deadflag = true;
				return;
			}
		}
	}
}
