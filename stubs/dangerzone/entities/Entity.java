// Plain stand-in for the engine's dangerzone.entities.Entity: place, motion, health and the hooks the engine calls on every entity.
package dangerzone.entities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dangerzone.Effects;
import dangerzone.InventoryContainer;
import dangerzone.world.World;

public class Entity {
	public World world;
	public String uniquename = null;
	public int dimension = 0;
	public double posx, posy, posz;
	public float motionx, motiony, motionz;
	public float rotation_yaw, rotation_yaw_head, rotation_pitch_head;
	public float width = 1.0f, height = 1.0f;
	public int temperament = 0;
	public boolean deadflag = false;
	public boolean canthitme = false;
	public boolean ignoreCollisions = false;
	public boolean takesFallDamage = true;
	public boolean canBreateUnderWater = false;
	public List<Effects> effects = new ArrayList<Effects>();
	public InventoryContainer changedinventory = null;
	public int wasshot = 0;
	protected String petname = null;
	protected float health = 1, maxhealth = 1;
	private float attackdamage = 0;
	private boolean attacking = false, flying = false, baby = false, candespawn = true;
	private Map<Integer, Integer> vars = new HashMap<Integer, Integer>();
	private int bid = 0, iid = 0;
	private Entity rider = null;

	public Entity(World w) {
		world = w;
	}

	public void init() {
	}

	/**
	 * The entity acts, then moves by its motion, which fades by a fifth each tick (the air's drag).
	 */
	public void update(float deltaT) {
		doEntityAction(deltaT);
		posx += motionx * deltaT;
		posy += motiony * deltaT;
		posz += motionz * deltaT;
		motionx *= 0.8f;
		motiony *= 0.8f;
		motionz *= 0.8f;
	}

	public void doEntityAction(float deltaT) {
	}

	public void doDeathDrops() {
	}

	/**
	 * Takes dmg off the health (a negative dmg heals, up to the maximum). At 0 the entity dies
	 * and gives its death drops once.
	 */
	public void doAttackFrom(Entity from, int type, float dmg) {
		health = Math.min(maxhealth, health - dmg);
		if (health <= 0 && !deadflag) {
			deadflag = true;
			doDeathDrops();
		}
	}

	public void addKnockback(Entity from, float amount, float up) {
		if (from == null) return;
		double dir = Math.atan2(posx - from.posx, posz - from.posz);
		motionx += amount * (float) Math.sin(dir);
		motionz += amount * (float) Math.cos(dir);
		motiony += up;
	}

	public void addEffect(Effects ef) {
		effects.add(ef);
	}

	public void addEffectFromServer(Effects ef) {
		effects.add(ef);
	}

	public float getTotalEffect(int type) {
		float total = 0;
		for (Effects ef : effects) {
			if (ef.type == type) total += ef.amount;
		}
		return total;
	}

	public float getDistanceFromEntity(Entity e) {
		return (float) Math.sqrt((posx - e.posx) * (posx - e.posx) + (posy - e.posy) * (posy - e.posy) + (posz - e.posz) * (posz - e.posz));
	}

	public double getHorizontalDistanceFromEntity(Entity e) {
		return Math.sqrt((posx - e.posx) * (posx - e.posx) + (posz - e.posz) * (posz - e.posz));
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getEyeHeight() {
		return height * 0.9f;
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float h) {
		health = h;
	}

	public float getMaxHealth() {
		return maxhealth;
	}

	public void setMaxHealth(float h) {
		maxhealth = h;
	}

	public float getAttackDamage() {
		return attackdamage;
	}

	public void setAttackDamage(float d) {
		attackdamage = d;
	}

	public String getPetName() {
		return petname;
	}

	public int getVarInt(int which) {
		Integer v = vars.get(which);
		return v == null ? 0 : v;
	}

	public void setVarInt(int which, int value) {
		vars.put(which, value);
	}

	public int getBID() {
		return bid;
	}

	public void setBID(int b) {
		bid = b;
	}

	public int getIID() {
		return iid;
	}

	public void setIID(int i) {
		iid = i;
	}

	public boolean getAttacking() {
		return attacking;
	}

	public void setAttacking(boolean tf) {
		attacking = tf;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean tf) {
		flying = tf;
	}

	public boolean isBaby() {
		return baby;
	}

	public void setBaby(boolean tf) {
		baby = tf;
	}

	public boolean getCanDespawn() {
		return candespawn;
	}

	public void setCanDespawn(boolean tf) {
		candespawn = tf;
	}

	public void setWasShot(int ticks) {
		wasshot = ticks;
	}

	public void setVarInventoryChanged(InventoryContainer ic) {
		changedinventory = ic;
	}

	public void Mount(Entity e) {
		rider = e;
	}

	public void unMount(Entity e) {
		if (rider == e) rider = null;
	}

	public boolean isMountedBy(Entity e) {
		return e != null && rider == e;
	}

	public Entity getRiderEntity() {
		return rider;
	}
}
