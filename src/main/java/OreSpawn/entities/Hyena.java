/*
 * Daytime hostile animal: it spawns by day and can despawn at night. It targets visible players
 * and visible temperament-1 entities, but not other hyenas. It picks one of five hurt sounds at
 * random. On death it drops one to four moose meat, one to four moose bones, and has a one-in-five
 * chance at a trophy.
 */
package OreSpawn.entities;

import OreSpawn.OreSpawnMain;

import dangerzone.Player;
import dangerzone.Utils;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.items.Items;
import dangerzone.rendering.TextureMapper;
import dangerzone.world.World;

import slick.Texture;

public class Hyena extends EntityLiving {
	public Hyena(World w) {
		super(w);
		maxrenderdist = 150;
		height = 1.23f;
		width = 0.78f;
		uniquename = "OreSpawn:Hyena";
		moveSpeed = 0.37f;
		setMaxHealth(25f);
		setHealth(25f);
		setDefense(3f);
		setAttackDamage(3f);
		searchDistance = 24f;
		attackRange = 1.5f;
		movefrequency = 45;
		setExperience(49);
		
		canSwim = true;
		
		daytimespawn = true;
		daytimedespawn = false;
		nighttimespawn = false;
		nighttimedespawn = true;
		
		temperament = 1;
		enable_hostile = true;
		tower_defense_enable = true;
	}

	public String getLivingSound() {
		return null;
	}
	
	public String getHurtSound() {
		// nextInt(5) gives 0 to 4, so each of the five sounds is equally likely; 0 falls through
		// to Hyena1.
		int which = world.rand.nextInt(5);
		if (which == 4) {
			return("OreSpawn:Hyena5");
		}
		else if (which == 3) {
			return("OreSpawn:Hyena4");
		}
		else if (which == 2) {
			return("OreSpawn:Hyena3");
		}
		else if (which == 1) {
			return("OreSpawn:Hyena2");
		}
		return("OreSpawn:Hyena1");
	}
	
	public String getDeathSound() {
		return("OreSpawn:Hyena_death");
	}
	
	@Override
	public void doDeathDrops() {
		// 1 + nextInt(4) gives one to four drops, rolled separately for meat and bones.
		int howmany = 1 + world.rand.nextInt(4);
		for(int i=0; i < howmany; i++)
			Utils.doDropRand(world, 0, Items.moosemeat.itemID, 2f, dimension, posx, posy, posz);
		howmany = 1 + world.rand.nextInt(4);
		for(int i=0; i < howmany; i++)
			Utils.doDropRand(world, 0, Items.moosebone.itemID, 2f, dimension, posx, posy, posz);
		if (world.rand.nextInt(5) == 1)
			Utils.doDropRand(world, 0, OreSpawnMain.trophyhyena.itemID, 1.0f, dimension, posx, posy, posz);
		super.doDeathDrops();
	}
	
	public boolean isSuitableTarget(Entity e) {
		// Ignorable entities and other hyenas are rejected before the visibility checks.
		if (isIgnorable(e)) return false;
		if (e instanceof Hyena) return false;
		if ((e.temperament == 1) && (CanProbablySeeEntity(e))) return true;
		if ((e instanceof Player) && (CanProbablySeeEntity(e))) return true;
		return false;
	}	
	
	public Texture getTexture() {
		if(texture == null)
			texture = TextureMapper.getTexture("orespawnres/skins/Hyeenatexture.png");
		return texture;
	}
}
