/*
 * Tameable creature that treats water blocks as food blocks, heals when eating while in liquid,
 * and follows fish meat. It breeds with fish meat or crystal apples. It keeps away from entities
 * with temperament 1, at 20 blocks, dropping to 10 once it has an owner. Each doEntityAction call
 * first runs the inherited behaviour, then lets an owned one pass health to its owner and
 * refreshes whether food blocks are searched for.
 */
package OreSpawn.entities;

import OreSpawn.OreSpawnMain;

import dangerzone.DangerZone;
import dangerzone.Player;
import dangerzone.Utils;
import dangerzone.blocks.Blocks;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.items.Items;
import dangerzone.rendering.TextureMapper;
import dangerzone.world.World;

import slick.Texture;

public class Hydrolisc extends EntityLiving {

	public Hydrolisc(World w) {
		super(w);
		maxrenderdist = 110;
		height = 0.75f;
		width = 0.95f;
		uniquename = "OreSpawn:Hydrolisc";
		moveSpeed = 0.25f;
		setMaxHealth(100f);
		setHealth(100f);
		setDefense(1f);
		setAttackDamage(0f);
		movefrequency = 25;
		setExperience(25);
		setCanDespawn(false);
		
		enable_avoid = true;
		avoiddistance = 20;
		
		enable_findfoodblock = true;
		foodblockfreq = 30;
		foodblockdistxz = 13;
		foodblockdisty = 4;
		foodblockheal = 1;
		foodblockdisteat = 12;
		fooddaytimeonly = false;
		
		canSwim = true;
		
		enable_taming = true;
		maxdisttoowner = 22;
		
		enable_followfood = true;
		foodsearchDistance = 12; 
		
		enable_droppedfood = true;
		
		enableBreeding(10);
		
		findbuddydistance = 16;
		findbuddyfrequency = 6;
	}

	public boolean isBuddy(Entity e) {
		if (e instanceof Hydrolisc) return true;
		return false;
	}
	
	// a tamed one heals its owner from its own health
	@Override
	public void doEntityAction(float deltaT) {
		
		// Only babies look for buddies.
		enable_buddy = isBaby();
				
		super.doEntityAction(deltaT);
		
		if (getOwnerName() != null) {
			// The owner is looked up by name on the server each call; if that player is not found,
			// no healing happens.
			Player p = (Player) DangerZone.server.entityManager.findPlayerByName(getOwnerName());
			if (p != null) {
				if (p.getHealth() < p.getMaxHealth()) {
					// It gives only while it stays above 10 health: at 11 it gives one point,
					// reaches 10 and stops.
					if ((getHealth() - 10.0f) > 0.0f) {
						p.heal(1.0f);
						// Pushes the player's new health to that player's client as float variable
						// 1.
						p.server_thread.sendVarFloatUpdate(1,p.getHealth());
						heal(-1.0f);
						
						Utils.spawnParticlesFromServer(world, "DangerZone:ParticleHappy", 20, dimension, posx, posy, posz);
						Utils.spawnParticlesFromServer(world, "DangerZone:ParticleHappy", 20, dimension, p.posx, p.posy, p.posz);
					}
				}
			}
			avoiddistance = 10;
		}
		
		// Liquid status is rechecked on about one call in ten. While in liquid it also drips
		// particles and stops searching for water blocks.
		if (world.rand.nextInt(10) == 1) {
			if (getInLiquid()) {
				Utils.spawnParticlesFromServer(world, "DangerZone:ParticleDroplet", 20, dimension, posx, posy + 1.0f, posz);
				enable_findfoodblock = false;  // do not try to find food block in water when already in water.
			}
			else {
				enable_findfoodblock = true;
			}
		}
		
	}
	
	public boolean shouldAvoidEntity(Entity e) {
		if (e.temperament == 1) return true;
		return false;
	}
	
	public boolean isFoodBlock(int bid) {
		if ((bid == dangerzone.blocks.Blocks.water.blockID) || (bid == dangerzone.blocks.Blocks.waterstatic.blockID)) return true;
		return false;
	}

	public boolean isBreedingFoodForMe(int bid, int iid) {
		if (iid == dangerzone.items.Items.fishmeat.itemID) return true;
		if (iid == OreSpawnMain.crystalapple.itemID) return true;
		return false;
	}
	
	public boolean isFoodItem(int iid) {
		if (iid == dangerzone.items.Items.fishmeat.itemID) return true;
		return false;
	}
	
	@Override
	public void doEatFoodAction(int d, int x, int y, int z) {
		// Eating a water block only heals, by 2, when the creature is already in liquid and hurt.
		if (getInLiquid()) {
			if (getHealth() < getMaxHealth()) {
				this.heal(2);
				Utils.spawnParticlesFromServer(world, "DangerZone:ParticleHappy", 10, dimension, posx, posy + 1.0f, posz);
			}
		}
	}
	
	public String getLivingSound() {
		if (getInLiquid()) return("DangerZone:little_splash");
		return(null);
	}
	
	public String getHurtSound() {
		return("OreSpawn:cryo_hurt");
	}

	public String getDeathSound() {
		return("OreSpawn:cryo_death");
	}
	
	@Override
	public void doDeathDrops() {
		Utils.doDropRand(world, Blocks.flower_red.blockID, 0, 1.0f, dimension, posx, posy, posz);
		Utils.doDropRand(world, 0, Items.fishmeat.itemID, 1.0f, dimension, posx, posy, posz);
		// One chance in six for the trophy, on top of the red flower and fish meat.
		if (world.rand.nextInt(6) == 1) Utils.doDropRand(world, 0, OreSpawnMain.trophyhydrolisc.itemID, 1.0f, dimension, posx, posy, posz);
		super.doDeathDrops();
	}
	
	public Texture getTexture() {
		if(texture == null)
			texture = TextureMapper.getTexture("orespawnres/skins/Hydrolisctexture.png");
		return texture;
	}



	
}
