/*
 * Rideable hover entity. On the server, update occasionally plays one of six hover sounds. On a
 * client with a rider, update spawns exhaust particles behind the board and pushes the rider up
 * from a base lift, a ground check below and a scan for blocks ahead. doEntityAction floats a
 * riderless board and, for a player rider, steers the board toward the rider's yaw, with a rare
 * breakdown that sets it on fire. Right-clicking with an empty hand mounts or dismounts; with the
 * ultimate sword it cycles the value from getIID, which picks one of ten skins in getTexture.
 */
package OreSpawn.entities;

import OreSpawn.OreSpawnMain;

import dangerzone.InventoryContainer;
import dangerzone.Player;
import dangerzone.Utils;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.items.Item;
import dangerzone.particles.Particle;
import dangerzone.rendering.TextureMapper;
import dangerzone.world.World;

import slick.Texture;

public class Hoverboard extends EntityLiving {

	/**
	 * Skins two to ten, filled with the base texture on the first getTexture call.
	 */
	Texture texture2 = null;
	Texture texture3 = null;
	Texture texture4 = null;
	Texture texture5 = null;
	Texture texture6 = null;
	Texture texture7 = null;
	Texture texture8 = null;
	Texture texture9 = null;
	Texture texture10 = null;

	/**
	 * Breakdown progress counter: 0 means normal, 1 is set at random, and values up to 50 keep the
	 * breakdown running.
	 */
	private int breakdown = 0;
	
	public Hoverboard(World w) {
		super(w);
		maxrenderdist = 64;
		height = 1.75f;
		width = 0.75f;
		uniquename = "OreSpawn:Hoverboard";
		setMaxHealth(10f);
		setHealth(10f);
		setDefense(1f);
		setAttackDamage(0f);
		movefrequency = 10000;  // never
		setExperience(0);
		canSwim = false;
		sit_when_riding = false;
		takesFallDamage = false;
		setCanDespawn(false);
		tower_defense_enable = false;
		setGroundFactor(1.75f);
		setAirFactor(1.75f);
	}

	
	public Texture getTexture() {
		// All ten textures load together the first time, keyed off the inherited texture being
		// null.
		if (texture == null) {
			texture = TextureMapper
					.getTexture("orespawnres/skins/Hoverboardtexture1.png");
			texture2 = TextureMapper
					.getTexture("orespawnres/skins/Hoverboardtexture2.png");
			texture3 = TextureMapper
					.getTexture("orespawnres/skins/Hoverboardtexture3.png");
			texture4 = TextureMapper
					.getTexture("orespawnres/skins/Hoverboardtexture4.png");
			texture5 = TextureMapper
					.getTexture("orespawnres/skins/Hoverboardtexture5.png");
			texture6 = TextureMapper
					.getTexture("orespawnres/skins/Hoverboardtexture6.png");
			texture7 = TextureMapper
					.getTexture("orespawnres/skins/Hoverboardtexture7.png");
			texture8 = TextureMapper
					.getTexture("orespawnres/skins/Hoverboardtexture8.png");
			texture9 = TextureMapper
					.getTexture("orespawnres/skins/Hoverboardtexture9.png");
			texture10 = TextureMapper
					.getTexture("orespawnres/skins/Hoverboardtexture10.png");
		}
		// Values 1 to 9 select texture2 to texture10. Anything else, including 0, falls back to
		// the base texture; rightClickedByPlayer only stores 0 to 9.
		int which = getIID();
		if (which == 1)
			return texture2;
		else if (which == 2)
			return texture3;
		else if (which == 3)
			return texture4;
		else if (which == 4)
			return texture5;
		else if (which == 5)
			return texture6;
		else if (which == 6)
			return texture7;
		else if (which == 7)
			return texture8;
		else if (which == 8)
			return texture9;
		else if (which == 9)
			return texture10;
		else
			return texture;
	}
 	
	@Override
	public void doDeathDrops() {
		Utils.doDropRand(world, 0, OreSpawnMain.hoverboard.itemID, 1.0f, dimension, posx, posy, posz);
	}

	@Override
	public void update(float deltaT) {
		
		int howmany,i;
		boolean shorter;
		float dx,dz;
		Particle eb;
		
		if (world.isServer) {
			if (world.rand.nextInt(80) == 1) {
				playliving();
			}
		}
		else {
			// Client branch: particles and rider lift are only computed when someone is riding.
			Entity rider = getRiderEntity();
			
			float velocity = (float) Math.sqrt(motionx*motionx + motionz*motionz);
			
			float gh = 0.25f;
			if (rider != null) {
				// Each call spawns one or two particles.
				howmany = 1 + world.rand.nextInt(2);
				eb = null;
				for(i = 0; i < howmany; i++) {
					int which = world.rand.nextInt(3);
					shorter = false;
					// The yaw plus 180 degrees points behind the board; half of the particles are
					// turned 15 degrees to either side instead and get a shorter life.
					dx = (float) Math.sin(Math.toRadians(rotation_yaw + 180.0f));
					dz = (float) Math.cos(Math.toRadians(rotation_yaw + 180.0f));
					if (world.rand.nextBoolean()) {
						shorter = true;
						dx = (float) Math.sin(Math.toRadians(rotation_yaw + 180.0f + 15.0f));
						dz = (float) Math.cos(Math.toRadians(rotation_yaw + 180.0f + 15.0f));
						if (world.rand.nextBoolean()) {
							dx = (float) Math.sin(Math.toRadians(rotation_yaw + 180.0f - 15.0f));
							dz = (float) Math.cos(Math.toRadians(rotation_yaw + 180.0f - 15.0f));
						}
					}
					dx += (world.rand.nextFloat() - world.rand.nextFloat()) * 0.25f;
					dz += (world.rand.nextFloat() - world.rand.nextFloat()) * 0.25f;
					if (which == 0) eb = world.createParticleByName("DangerZone:ParticleDust",dimension,posx+dx,posy+0.45f,posz+dz);
					if (which == 1) eb = world.createParticleByName("DangerZone:ParticleBreak",dimension,posx+dx,posy+0.45f,posz+dz);
					if (which == 2) eb = world.createParticleByName("DangerZone:ParticleSmoke",dimension,posx+dx,posy+0.45f,posz+dz);
					// Particles drift straight backward at 0.18 with no vertical motion and live
					// 10 to 19 ticks, or 5 to 9 when angled.
					if (eb != null) {
						eb.motiony = 0.0f;
						dx = (float) Math.sin(Math.toRadians(rotation_yaw + 180.0f));
						dz = (float) Math.cos(Math.toRadians(rotation_yaw + 180.0f));
						eb.motionx = dx*0.18f;
						eb.motionz = dz*0.18f;

						eb.maxlifetime = 10 + world.rand.nextInt(10);
						if (shorter) eb.maxlifetime = 5 + world.rand.nextInt(5);
						world.spawnParticleInWorld(eb);
					}
				}
			
				// The reduced deltaT is also what super.update receives below, so the whole ridden
				// update runs at one sixth of the step.
				deltaT = deltaT / 6.0f;  // to slow down the movement
				rider.motiony = rider.motiony + 0.17f*deltaT;
				
				gh = 3.25f;
				// Solid ground within 3.25 blocks below adds 0.18 lift on top of the constant
				// 0.17.
				int bid = world.getblock(dimension,(int)posx,(int)((float)posy-gh),(int)posz);
				if (bid != 0) {
					rider.motiony = rider.motiony + 0.18f*deltaT;
				}
				
				float obstruction_factor = 0f;
				float dist = 4;
				// Faster boards look further ahead: velocity 0.5 gives 4 + (int)4 = 8 samples per
				// ray.
				dist = dist + (int)(velocity*8);  // the more the velocity, the more it affects up motion of rider
				// Layers run from two below the board up to (int)(3 + rider height) - 1; a
				// 1.8-high rider gives k = -2..3, six layers.
				for(int k=-2; k < (int)(3 + rider.getHeight()); k++) {
					for(i=0; i < dist; i++) {
						// Three rays at yaw -10, 0 and +10 degrees. Every non-air block hit adds
						// 0.15, so more blocks ahead give more lift.
						for(int j=-10; j <= 10; j = j + 10) {
							dx = (float) (i * Math.sin(Math.toRadians(rotation_yaw + j)));
							dz = (float) (i * Math.cos(Math.toRadians(rotation_yaw + j)));
							bid = world.getblock(dimension,(int)(posx + dx),(int)posy + k,(int)(posz + dz) );
							if (bid != 0) {
								obstruction_factor = obstruction_factor + 0.15f;
							}
						}
					}
				}
				rider.motiony = rider.motiony + 0.03f*obstruction_factor*deltaT;
			}
		}
		
		super.update(deltaT);
	}
	
	private void playliving() {

		int which = world.rand.nextInt(6);
		if (which == 0) world.playSound("OreSpawn:hover1", dimension, posx, posy, posz, 0.25f, 1.0f);
		if (which == 1) world.playSound("OreSpawn:hover2", dimension, posx, posy, posz, 0.25f, 1.0f);
		if (which == 2) world.playSound("OreSpawn:hover3", dimension, posx, posy, posz, 0.25f, 1.0f);
		if (which == 3) world.playSound("OreSpawn:hover4", dimension, posx, posy, posz, 0.25f, 1.0f);
		if (which == 4) world.playSound("OreSpawn:hover5", dimension, posx, posy, posz, 0.25f, 1.0f);
		if (which == 5) world.playSound("OreSpawn:hover6", dimension, posx, posy, posz, 0.25f, 1.0f);
	}

	@Override
	public void setBaby(boolean tf) {
	}
		
	public String getHurtSound() {
		return null;
	}

	@Override
	public boolean rightClickedByPlayer(Player p, InventoryContainer ic) {
		// Only the server changes mount state or skin.
		if (world.isServer) {
			if (ic == null) {
				if (isMountedBy(p)) {
					unMount(p);
				}
				else {
					Mount(p);
				}
			}
			else {
				Item it = ic.getItem();
				if (it != null) {
					if (it.itemID == OreSpawnMain.ultimatesword.itemID) {
						int id = getIID();
						id++;
						// The skin index wraps 9 back to 0, matching the ten textures.
						if (id > 9) id = 0;
						setIID(id);
					}
				}
			}
		}

		// Returns false on every path.
		return false;
	}
	
	public float getRiderYoffset() {
		return(0.5f);
	}

	public float getRiderXZoffset() {
		return(0.0f);
	}

	@Override
	public void doEntityAction(float deltaT) {
		Entity rider = getRiderEntity();
		float gh = 0.25f;

		// Riderless: constant upward push, plus more when a block sits at posy+0.75 or, failing
		// that, at posy-0.25.
		if (rider == null) {
			motiony = motiony + 0.15f*deltaT;
			int bid = world.getblock(dimension,(int)posx,(int)((float)posy-gh+1),(int)posz);
			if (bid == 0) {
				bid = world.getblock(dimension,(int)posx,(int)((float)posy-gh),(int)posz);
			}
			if (bid != 0) {
				motiony = motiony + 0.14f*deltaT;
			}
		}
		else {
			// Non-player riders get the inherited behaviour; only player riders steer and can
			// break down.
			if (!(rider instanceof Player)) {
				super.doEntityAction(deltaT);
			}
			else {
				
				
				
				// After breakdown is set to 1, the next call makes it 2, plays the explosion and
				// sets fire once. Every call while it is nonzero spawns particles and returns
				// early, skipping steering, until it passes 50 and resets.
				if (breakdown > 0) {
					breakdown++;
					if (breakdown > 50) {
						breakdown = 0;
					}
					if (breakdown == 2) {
						world.playSound("DangerZone:small_explosion1", dimension, posx, posy, posz, 1.0f, 1.0f);
						setOnFire(10);
					}
					for(int i=0; i < 10; i++) {
						Utils.spawnParticlesFromServer(world, "DangerZone:ParticleSparkle", 5, dimension, posx + (world.rand.nextFloat() - world.rand.nextFloat())*1.5f, posy + world.rand.nextFloat()*2.0f, posz + (world.rand.nextFloat() - world.rand.nextFloat())*1.5f);
						Utils.spawnParticlesFromServer(world, "DangerZone:ParticleSmoke", 5, dimension, posx + (world.rand.nextFloat() - world.rand.nextFloat())*1.5f, posy + world.rand.nextFloat()*2.0f, posz + (world.rand.nextFloat() - world.rand.nextFloat())*1.5f);
						Utils.spawnParticlesFromServer(world, "DangerZone:ParticleFire", 5, dimension, posx + (world.rand.nextFloat() - world.rand.nextFloat())*1.5f, posy + world.rand.nextFloat()*2.0f, posz + (world.rand.nextFloat() - world.rand.nextFloat())*1.5f);
					}
					return;
				}
				// About a 1-in-6000 chance per call to start a breakdown.
				if (world.rand.nextInt(6000) == 1) {
					breakdown = 1;  // start process next loop
				}
					
				float cdir = (float) Math.toRadians(rotation_yaw);
				float tdir = (float) Math.toRadians(rider.rotation_yaw);
				float ddiff = tdir - cdir;
				// Wraps the difference into [-PI, PI] so the board turns the short way. Example:
				// board yaw 10, rider yaw 350 gives 340 degrees, wrapped to about -0.349 rad,
				// clamped to -0.3, adding about -3.44 to rotation_yaw_motion.
				while (ddiff > Math.PI)
					ddiff -= 2 * Math.PI;
				while (ddiff < -Math.PI)
					ddiff += 2.0 * Math.PI;
				if (ddiff > 0.3f)
					ddiff = 0.3f;
				if (ddiff < -0.3f)
					ddiff = -0.3f;
				rotation_yaw_motion += ddiff * 180f / Math.PI / 5.0f;
			}
		}
	}

}
