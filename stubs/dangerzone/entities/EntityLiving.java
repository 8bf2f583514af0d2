// Plain stand-in for the engine's dangerzone.entities.EntityLiving: a creature's settings, its senses, and the hooks the engine calls; no AI runs here.
package dangerzone.entities;

import java.util.List;

import dangerzone.DangerZone;
import dangerzone.InventoryContainer;
import dangerzone.Player;
import dangerzone.blocks.Blocks;
import dangerzone.world.World;

import slick.Texture;

public class EntityLiving extends Entity {
	public Texture texture = null;
	public int maxrenderdist = 64;
	public float moveSpeed = 0.2f;
	public int movefrequency = 50;
	public float searchDistance = 16;
	public float attackRange = 1;
	public float rotation_pitch = 0;
	public float rotation_yaw_motion = 0;
	public boolean canSwim = false;
	public boolean canFly = false;
	public boolean canridemaglevcart = false;
	public boolean sit_when_riding = true;
	public boolean tower_defense_enable = false;
	public boolean isMilkable = false;
	public boolean daytimespawn = false, daytimedespawn = false, nighttimespawn = false, nighttimedespawn = false;
	public boolean enable_hostile = false;
	public boolean enable_avoid = false;
	public int avoiddistance = 0;
	public boolean enable_buddy = false, enable_buddy_nearest = false;
	public int findbuddydistance = 0, findbuddyfrequency = 0;
	public boolean enable_findfoodblock = false, fooddaytimeonly = false;
	public int foodblockfreq = 0, foodblockdistxz = 0, foodblockdisty = 0, foodblockdisteat = 0, foodblockheal = 0;
	public boolean enable_followfood = false, enable_droppedfood = false;
	public int foodsearchDistance = 0;
	public boolean enable_taming = false;
	public int maxdisttoowner = 0;
	public int breedingfrequency = 0;
	public int lifetimeticker = 0;
	public int searchcounter = 0;
	public Entity hurtMe = null;
	public Entity targetentity = null;
	public TargetHelper target = null;
	public float defense = 0, groundfactor = 1, airfactor = 1;
	public int experience = 0;
	public int onfire = 0;
	protected String ownername = null;

	public EntityLiving(World w) {
		super(w);
	}

	public void tame(Player p) {
		ownername = p.getPetName();
	}

	@Override
	public void doAttackFrom(Entity from, int type, float dmg) {
		hurtMe = from;
		super.doAttackFrom(from, type, dmg);
	}

	public String getOwnerName() {
		return ownername;
	}

	/**
	 * The nearest entity within searchDistance that isSuitableTarget accepts, or null.
	 */
	public Entity findSomethingToAttack() {
		if (DangerZone.server == null) return null;
		Entity best = null;
		List<Entity> near = DangerZone.server.entityManager.findEntitiesInRange(searchDistance, dimension, posx, posy, posz);
		for (Entity e : near) {
			if (isSuitableTarget(e) && (best == null || getDistanceFromEntity(e) < getDistanceFromEntity(best))) best = e;
		}
		return best;
	}

	public boolean isIgnorable(Entity e) {
		return e == null || e == this || e.deadflag || e.canthitme;
	}

	/**
	 * Walks the straight line from the eyes to the point; false where a block stands on it.
	 */
	public boolean CanProbablySee(int d, double x, double y, double z, int dist) {
		double ey = posy + getEyeHeight();
		double len = Math.sqrt((x - posx) * (x - posx) + (y - ey) * (y - ey) + (z - posz) * (z - posz));
		int steps = (int) (len * 4) + 1;
		for (int i = 0; i <= steps; i++) {
			double f = (double) i / steps;
			if (world.getblock(d, (int) Math.floor(posx + (x - posx) * f), (int) Math.floor(ey + (y - ey) * f), (int) Math.floor(posz + (z - posz) * f)) != 0) return false;
		}
		return true;
	}

	public boolean CanProbablySeeEntity(Entity e) {
		return CanProbablySee(e.dimension, e.posx, e.posy + e.getHeight() / 2, e.posz, (int) getDistanceFromEntity(e));
	}

	public boolean wouldBump(double x, double y, double z, float w) {
		return world.getblock(dimension, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)) != 0;
	}

	public boolean getInLiquid() {
		return Blocks.isLiquid(world.getblock(dimension, (int) Math.floor(posx), (int) Math.floor(posy), (int) Math.floor(posz)));
	}

	public void heal(float h) {
		health = Math.min(maxhealth, health + h);
	}

	public boolean isHurt() {
		return health < maxhealth;
	}

	public void doAttack(Entity victim) {
		victim.doAttackFrom(this, 1, getAttackDamage());
	}

	public boolean isFoodForMe(int bid, int iid) {
		return isFoodBlock(bid) || isFoodItem(iid);
	}

	public void enableBreeding(int frequency) {
		breedingfrequency = frequency;
	}

	public void playburp() {
		world.playSound("DangerZone:burp", dimension, posx, posy, posz, 1.0f, 1.0f);
	}

	public void do_swarm_despawn() {
	}

	public boolean isSwarming() {
		return false;
	}

	public boolean getStaying() {
		return false;
	}

	public float getLivingSoundVolume() {
		return 1.0f;
	}

	public float getLivingSoundPitch() {
		return 1.0f;
	}

	public void setDefense(float d) {
		defense = d;
	}

	public void setExperience(int x) {
		experience = x;
	}

	public void setGroundFactor(float f) {
		groundfactor = f;
	}

	public void setAirFactor(float f) {
		airfactor = f;
	}

	public void setOnFire(int ticks) {
		onfire = ticks;
	}

	// The hooks: the engine calls them, the creatures override them.

	public boolean rightClickedByPlayer(Player p, InventoryContainer ic) {
		return false;
	}

	public boolean isSuitableTarget(Entity e) {
		return false;
	}

	public boolean shouldAvoidEntity(Entity e) {
		return false;
	}

	public void nothingToAvoid() {
	}

	public boolean isBuddy(Entity e) {
		return false;
	}

	public boolean isFoodBlock(int bid) {
		return false;
	}

	public boolean isFoodItem(int iid) {
		return false;
	}

	public boolean isBreedingFoodForMe(int bid, int iid) {
		return false;
	}

	public void doEatFoodAction(int d, int x, int y, int z) {
	}

	public void doDistanceAttack(Entity victim) {
	}

	public boolean isBoss() {
		return false;
	}

	public String getBossName() {
		return null;
	}

	public Texture getTexture() {
		return null;
	}

	public String getLivingSound() {
		return null;
	}

	public String getHurtSound() {
		return null;
	}

	public String getDeathSound() {
		return null;
	}

	public String getAttackSound() {
		return null;
	}

	public float getRiderYoffset() {
		return 0;
	}

	public float getRiderXZoffset() {
		return 0;
	}
}
