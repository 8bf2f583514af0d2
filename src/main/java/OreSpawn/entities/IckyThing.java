/*
 * Night hostile creature: it spawns at night and can despawn by day. It targets visible players
 * and visible temperament-1 entities, but not other Icky Things. It uses fixed sounds and has a
 * one-in-ten trophy chance on death before the inherited drops.
 */
package OreSpawn.entities;

import OreSpawn.OreSpawnMain;

import dangerzone.Player;
import dangerzone.Utils;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.rendering.TextureMapper;
import dangerzone.world.World;

import slick.Texture;

public class IckyThing extends EntityLiving {
	
	public float newangle = 0.0f;

	public IckyThing(World w) {
		super(w);
		maxrenderdist = 128;
		height = 2.25f;
		width = 0.95f;
		uniquename = "OreSpawn:Icky Thing";
		moveSpeed = 0.3f;
		setMaxHealth(20f);
		setHealth(20f);
		setDefense(1.5f);
		setAttackDamage(4f);
		searchDistance = 22f;
		attackRange = 2.5f;
		movefrequency = 30;
		setExperience(29);
		canSwim = false;
		
		temperament = 1;
		enable_hostile = true;
		daytimespawn = false;
		daytimedespawn = true;
		nighttimespawn = true;
		nighttimedespawn = false;
		
		tower_defense_enable = false;
	}

	public String getLivingSound() {
		return("DangerZone:wood1");
	}
	
	@Override
	public String getAttackSound() {
		return("DangerZone:swish4");
	}
	
	public String getHurtSound() {
		return("DangerZone:rathit");
	}
	
	public String getDeathSound() {
		return("DangerZone:woodbreak");
	}
	
	@Override
	public void doDeathDrops() {
		// nextInt(10) == 1 gives a one-in-ten trophy chance.
		if (world.rand.nextInt(10) == 1)
			Utils.doDropRand(world, 0, OreSpawnMain.trophyickything.itemID, 1.0f, dimension, posx, posy, posz);
		super.doDeathDrops();
	}
	
	public boolean isSuitableTarget(Entity e) {
		// Ignorable entities and its own kind are rejected first; otherwise the target must be
		// visible and either a player or temperament 1.
		if (isIgnorable(e)) return false;
		if (e instanceof IckyThing) return false;
		if ((e.temperament == 1) && (CanProbablySeeEntity(e))) return true;
		if ((e instanceof Player) && (CanProbablySeeEntity(e))) return true;
		return false;
	}		
	
	public Texture getTexture() {
		if(texture == null)
			texture = TextureMapper.getTexture("orespawnres/skins/IckyThingtexture.png");
		return texture;
	}
}
