/*
 * Defines a night-spawning flying bat mob that circles its prey while it flies. Each tick,
 * doEntityAction rescans for prey every few ticks. It then picks and validates a flight goal,
 * which is stored in the shared target helper, and steers toward it by adding to the motion and
 * yaw fields. update sometimes drops an item on the server before the normal entity update runs.
 * isSuitableTarget is the filter that findSomethingToAttack relies on, so bats never hunt other
 * bats.
 */
package OreSpawn.entities;

import OreSpawn.OreSpawnMain;
import OreSpawn.OreSpawnUtils;

import dangerzone.Player;
import dangerzone.Utils;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.entities.TargetHelper;
import dangerzone.items.Items;
import dangerzone.rendering.TextureMapper;
import dangerzone.world.World;

import slick.Texture;

public class RatBat extends EntityLiving {

	/**
	 * The second random roll adds 0 to 9999 ticks to lifetimeticker, so bats spawned together are
	 * out of step with each other.
	 */
	public RatBat(World w) {
		super(w);
		maxrenderdist = 128;
		height = 0.75f;
		width = 0.75f;
		uniquename = "OreSpawn:Rat Bat";
		setMaxHealth(5);
		setHealth(5);
		setDefense(1f);
		setAttackDamage(5f);
		if (w != null) {
			// Gives a cruising speed of 0.35 to 0.45. doEntityAction re-rolls it whenever a new
			// flight goal is tried.
			myspeed = 0.35f + (w.rand.nextFloat() * 0.1f);
		}
		takesFallDamage = false;
		setExperience(35);
		daytimespawn = false;
		nighttimespawn = true;
		daytimedespawn = true;
		nighttimedespawn = false;
		canFly = true;
		setFlying(true);
		temperament = 1;
		searchDistance = 40f;
		attackRange = 4.5f;
		if (w != null) {
			lifetimeticker += w.rand.nextInt(10000);
		}
	}

	/**
	 * Per-instance flight thrust, applied each tick along the heading to the goal and scaled by
	 * effect modifiers.
	 */
	public float myspeed = 0;

	public String getHurtSound() {
		return "DangerZone:little_splat";
	}

	public String getLivingSound() {
		if (world.rand.nextBoolean()) {
			return "DangerZone:chirp1";
		} else {
			return "DangerZone:chirp2";
		}
	}

	@Override
	public String getAttackSound() {
		if (world.rand.nextBoolean()) {
			return "DangerZone:batattack1";
		} else {
			return "DangerZone:batattack2";
		}
	}

	public String getDeathSound() {
		return "DangerZone:little_splat";
	}

	@Override
	public void doEntityAction(float deltaT) {
		int keep_trying = 25;
		int bid = 0;
		int updown = 0;
		if (target == null) {
			// Later steps read target unconditionally, so a placeholder goal one block away
			// diagonally is created first.
			target = new TargetHelper(posx + 1, posy, posz + 1);
		}
		do_swarm_despawn();
		searchcounter++;
		if (searchcounter >= 10) {
			// Resetting to 0 to 3 instead of 0 means the next rescan comes 7 to 10 ticks later,
			// which staggers the bats.
			searchcounter = world.rand.nextInt(4);
			if ((hurtMe != null) && hurtMe.deadflag) {
				hurtMe = null;
			}
			// On each rescan there is a 1 in 30 chance of forgetting the last attacker, so the bat
			// can switch to other prey.
			if (world.rand.nextInt(30) == 1) {
				hurtMe = null;
			}
			targetentity = hurtMe;
			if (targetentity == null) {
				targetentity = findSomethingToAttack();
			}
			if (targetentity != null) {
				target = new TargetHelper(targetentity, targetentity.posx, targetentity.posy + targetentity.getHeight() - 1.0f, targetentity.posz);
				float tdir = (float) Math.atan2(target.targetx - posx, target.targetz - posz);
				// Subtracting PI/2 turns the bearing to the prey sideways. For prey due +z, atan2
				// gives 0, so tdir is -PI/2, sin is -1 and cos is 0. The goal then lies 8 plus
				// half the prey's width along -x, with jitter of -1 to 1, so the bat circles
				// instead of flying into the prey.
				tdir = (float) (tdir + -Math.PI / 2);
				target.setTarget(target.targetx + Math.sin(tdir)
						* (8.0f + (targetentity.getWidth() / 2))
						+ (world.rand.nextInt(2)) - (world.rand.nextInt(2)), target.targety
						+ (world.rand.nextInt(3) - world.rand.nextInt(3)), target.targetz
						+ Math.cos(tdir)
						* (8.0f + (targetentity.getWidth() / 2))
						+ (world.rand.nextInt(2)) - (world.rand.nextInt(2)));
				setAttacking(true);
			} else {
				setAttacking(false);
			}
		}
		if (targetentity != null) {
			// A bite is tried on about 1 in 8 ticks. The reach includes both half widths: for a
			// prey 1 wide, 4.5 + 0.5 + 0.375 = 5.375.
			if (world.rand.nextInt(8) == 1) {
				if (getDistanceFromEntity(targetentity) < (attackRange
						+ (targetentity.getWidth() / 2.0f) + (getWidth() / 2.0f))) {
					float dmg = getAttackDamage();
					int dt = 4;
					targetentity.doAttackFrom(this, dt, dmg);
					world.playSound(getAttackSound(), dimension, posx, posy + (getHeight() / 2.0f), posz,
							getLivingSoundVolume(), getLivingSoundPitch());
				}
			}
		}
		if (isHurt() == false) {
			if (deadflag == false) {
				if (world.rand.nextInt(50) == 1) {
					world.playSound(getLivingSound(), dimension, posx, posy + (getHeight() / 2.0f), posz,
							getLivingSoundVolume(), getLivingSoundPitch());
				}
			}
		}
		// see if we need to find a new goal: the current one is blocked,
		// we are close to it, or just at random
		bid = world.getblock(dimension, (int) target.targetx,
				(int) target.targety, (int) target.targetz);
		// A goal in open air still counts as blocked if this tick's motion would bump into
		// something.
		if (bid == 0) {
			if (wouldBump(posx + (motionx * deltaT), posy + (motiony * deltaT)
					+ (getHeight() / 2.0f), posz + (motionz * deltaT), getWidth())) {
				bid = 1;
			}
		}
		// A new goal is also chosen at random (1 in 50 ticks) or when the bat is within 2 units of
		// the current one.
		if (bid != 0 || world.rand.nextInt(50) == 1
				|| target.getDistanceToTarget(posx, posy, posz) < 2.0) {
			// updown biases the new height. With no ground in the 9 blocks below, it stays 5, so
			// nextInt(7)-5 gives -5 to +1 and the bat sinks. With ground found, it becomes -1,
			// which gives +1 to +7 and the bat climbs. Setting k to 10 ends the scan.
			updown = 5;
			for (int k = 1; k < 10; k++) {
				bid = world.getblock(dimension, (int) posx, (int) posy - k,
						(int) posz);
				if (bid != 0) {
					updown = -1;
					k = 10;
				}
			}
			bid = 1;
			keep_trying = 25;
			// At most 25 candidates are tried. If all are rejected, the last one stays and is
			// replaced by the fallback check after this loop.
			while (bid != 0 && keep_trying != 0) {
				if (getAttacking() && targetentity != null) {
					target = new TargetHelper(targetentity, targetentity.posx, targetentity.posy + targetentity.getHeight() - 1.0f, targetentity.posz);
					float tdir = (float) Math.atan2(target.targetx - posx, target.targetz - posz);
					tdir = (float) (tdir + -Math.PI / 2.0);
					target.setTarget(target.targetx + Math.sin(tdir)
							* (8.0f + (targetentity.getWidth() / 2))
							+ (world.rand.nextInt(2)) - (world.rand.nextInt(2)), target.targety
							+ (world.rand.nextInt(7) - updown), target.targetz
							+ Math.cos(tdir)
							* (8.0f + (targetentity.getWidth() / 2))
							+ (world.rand.nextInt(2)) - (world.rand.nextInt(2)));
				} else if (isSwarming()) {
					// Swarming offsets are only positive (0 to 14), so swarming bats drift the
					// same way instead of scattering.
					target.setTarget(posx + world.rand.nextInt(15),
							posy + (world.rand.nextInt(7) - updown),
							posz + world.rand.nextInt(15));
				} else {
					target.setTarget(posx + (world.rand.nextInt(15) - world.rand.nextInt(15)),
							posy + (world.rand.nextInt(7) - updown),
							posz + (world.rand.nextInt(15) - world.rand.nextInt(15)));
				}
				bid = world.getblock(dimension, (int) target.targetx,
						(int) target.targety, (int) target.targetz);
				if (bid == 0) {
					// An open-air candidate is still rejected unless CanProbablySee reports it can
					// be seen within its straight-line distance.
					if (!CanProbablySee(dimension, target.targetx,
							target.targety, target.targetz,
							(int) Math.sqrt(((posx - target.targetx) * (posx - target.targetx))
									+ ((posz - target.targetz) * (posz - target.targetz))
									+ ((posy - target.targety) * (posy - target.targety))))) {
						bid = 1;
					}
				}
				keep_trying--;
				myspeed = 0.38f + (world.rand.nextFloat() * 0.15f);
			}
		}
		bid = world.getblock(dimension, (int) target.targetx,
				(int) target.targety, (int) target.targetz);
		// This is the last resort when the goal is solid, for example after all tries failed. It
		// picks a point 3 to 7 blocks above the bat, with x and z within plus or minus 4.
		if (bid != 0) {
			target.setTarget(posx + (world.rand.nextInt(5) - world.rand.nextInt(5)),
					posy + ((world.rand.nextInt(5)) + 3),
					posz + (world.rand.nextInt(5) - world.rand.nextInt(5)));
		}
		float dx, dz;
		float dy = (float) (target.targety - posy);
		// A constant upward push is added every tick. The height error is then divided by 20 and
		// clamped, so any gap of 4 or more blocks gives the maximum 0.2.
		motiony += (0.12f * deltaT);
		dy /= 20.0f;
		if (dy > 0.2f) {
			dy = 0.2f;
		}
		if (dy < -0.2f) {
			dy = -0.2f;
		}
		motiony += dy;
		if (motiony > 1f) {
			motiony = 1f;
		}
		if (motiony < -1f) {
			motiony = -1f;
		}

		float cdir = (float) Math.toRadians(rotation_yaw);
		float tdir = (float) Math.atan2(target.targetx - posx, target.targetz
				- posz);

		// keep ddiff between -PI and PI
		float ddiff = tdir - cdir;
		while (ddiff > Math.PI) {
			ddiff = (float) (ddiff - 2 * Math.PI);
		}
		while (ddiff < -Math.PI) {
			ddiff = (float) (ddiff + 2 * Math.PI);
		}

		// The turn rate grows with the angle error converted to degrees over 10. A quarter-turn
		// error adds 9 degrees of yaw motion.
		rotation_yaw_motion += ddiff * 180 / Math.PI / 10.0;

		float speedadjust = 1.0f;
		// Effect 1 above 1 multiplies the thrust and effect 2 above 1 divides it. Values of 1 or
		// less leave it unchanged.
		float effectspeed = getTotalEffect(1);
		if (effectspeed > 1.0f) {
			speedadjust *= effectspeed;
		}
		effectspeed = getTotalEffect(2);
		if (effectspeed > 1.0f) {
			speedadjust /= effectspeed;
		}

		motionx += myspeed * speedadjust * Math.sin(tdir) * deltaT;
		motionz += myspeed * speedadjust * Math.cos(tdir) * deltaT;
		Utils.SpawnDustAlongPath(this);
		dx = (float) Math.sqrt((motionx * motionx) + (motionz * motionz));
		// The pitch comes from vertical against horizontal speed. With motiony 0.4 and horizontal
		// speed 0.2, atan2(-0.2, 0.2) gives -45 degrees, and rising flight gives a negative pitch.
		dz = (float) Math.atan2(-motiony * 0.5f, (dx));

		rotation_pitch = (float) Math.toDegrees(dz);

	}

	@Override
	public void update(float deltaT) {
		if (world.isServer) {
			// Drops happen only on the server, with a 1 in 1000 chance each tick. This runs before
			// super.update.
			if (world.rand.nextInt(1000) == 1) {
				Utils.doDropRand(world,
						0,
						OreSpawnMain.batscat.itemID,
						0.5f,
						dimension,
						posx, posy, posz);
			}
		}
		super.update(deltaT);
	}

	/**
	 * Rejects any bat. Players and entities with temperament 1 qualify only if
	 * CanProbablySeeEntity finds them.
	 */
	public boolean isSuitableTarget(Entity e) {
		if (isIgnorable(e)) {
			return false;
		}
		if (OreSpawnUtils.isBat(e)) {
			return false;
		}
		if ((e instanceof Player) && CanProbablySeeEntity(e)) {
			return true;
		}
		if (e.temperament == 1) {
			if (CanProbablySeeEntity(e)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void doDeathDrops() {
		// The trophy drops with a 1 in 10 chance. The other two drops always happen.
		if (world.rand.nextInt(10) == 1) {
			Utils.doDropRand(world,
					0,
					OreSpawnMain.trophyratbat.itemID,
					1.0f,
					dimension,
					posx, posy, posz);
		}
		Utils.doDropRand(world,
				0,
				Items.deadbug.itemID,
				1f,
				dimension,
				posx, posy, posz);
		Utils.doDropRand(world,
				0,
				Items.furball.itemID,
				1f,
				dimension,
				posx, posy, posz);
	}

	public Texture getTexture() {
		// Loads the texture once on first use and returns the cached one after that.
		if(texture == null){
			texture = TextureMapper.getTexture("orespawnres/skins/RatBattexture.png");
		}
		return texture;
	}
}
