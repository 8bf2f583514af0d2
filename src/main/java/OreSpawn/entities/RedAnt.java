/*
 * Defines a tiny fragile ant mob that attacks visible players unless they hold the ant queen scent
 * in the selected hotbar slot. Each server tick it may die off if it is allowed to despawn.
 * Right-clicking it with an empty hand moves the player between the mining dimension and the
 * overworld, with sounds and particles in both places. When it dies it always drops a dead bug and
 * sometimes a trophy.
 */
package OreSpawn.entities;

import OreSpawn.OreSpawnMain;

import dangerzone.InventoryContainer;
import dangerzone.Player;
import dangerzone.Utils;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.items.Item;
import dangerzone.items.Items;
import dangerzone.rendering.TextureMapper;
import dangerzone.world.Dimensions;
import dangerzone.world.World;

import slick.Texture;

public class RedAnt extends EntityLiving {

	public RedAnt(World w) {
		super(w);
		maxrenderdist = 32;
		height = 0.25f;
		width = 0.25f;
		uniquename = "OreSpawn:RedAnt";

		moveSpeed = 0.15f;
		setMaxHealth(1);
		setHealth(1);
		setDefense(0.5f);
		setAttackDamage(0.25f);
		searchDistance = 10f;
		attackRange = 0.5f;
		movefrequency = 20;
		setExperience(1);
		canSwim = false;
		enable_hostile = true;
		daytimespawn = true;
		daytimedespawn = true;
		nighttimespawn = true;
		nighttimedespawn = true;
		tower_defense_enable = true;
		canridemaglevcart = true;
	}

	@Override
	public void update(float deltaT) {
		// On the server, each tick has a 1 in 1000 chance to set deadflag, but only on ants that
		// can despawn. This keeps wild ants short-lived.
		if (world.isServer) {
			if (world.rand.nextInt(1000) == 1) {
				if (getCanDespawn()) {
					deadflag = true;
				}
			}
		}
		super.update(deltaT);
	}

	@Override
	//called by a player when they right click on this mob;
	//an empty hand teleports them between the mining dimension and the overworld
	public boolean rightClickedByPlayer(Player p, InventoryContainer ic) {
		// A null container counts as an empty hand, while any non-zero count cancels the click.
		if(ic != null && ic.count != 0){
			return false;
		}
		if(world.isServer){
			if (p != null) {
				int id = p.dimension;
				// Leaving the mining dimension always goes to the overworld, and any other
				// dimension, not only the overworld, goes to the mining dimension. The player
				// keeps the same coordinates.
				if (id == OreSpawnMain.miningdimension.dimensionID) {
					id = Dimensions.overworlddimension.dimensionID;
				} else {
					id = OreSpawnMain.miningdimension.dimensionID;
				}
			
				Utils.doTeleport(p, id,
						p.posx, p.posy, p.posz);
				// The splash sounds and particles appear at the ant's position both in its own
				// dimension and in the destination, so they show on each side of the jump.
				world.playSound(
						"DangerZone:big_splat",
						dimension,
						posx, posy, posz,
						1.0f,
						1.0f + ((world.rand.nextFloat() -
								world.rand.nextFloat())
								* 0.2f));
				world.playSound(
						"DangerZone:big_splat",
						id,
						posx, posy, posz,
						1.0f,
						1.0f + ((world.rand.nextFloat() -
								world.rand.nextFloat())
								* 0.2f));
				Utils.spawnParticlesFromServer(
						p.world,
						"DangerZone:ParticleHurt",
						10,
						dimension,
						posx, posy, posz);
				Utils.spawnParticlesFromServer(
						p.world,
						"DangerZone:ParticleHurt",
						10,
						id,
						posx, posy, posz);
			}
		}
		// Returns false whether or not a teleport took place.
		return false;
	}

	public String getDeathSound() {
		return "DangerZone:big_splat";
	}

	@Override
	public void doDeathDrops() {
		// The trophy drops with a 1 in 20 chance. The dead bug always drops.
		if (world.rand.nextInt(20) == 1) {
			Utils.doDropRand(world, 0, OreSpawnMain.trophyredant.itemID, 1f,
					dimension, posx, posy, posz);
		}
		Utils.doDropRand(world, 0, Items.deadbug.itemID, 1f, dimension, posx,
				posy, posz);
	}

	public boolean isSuitableTarget(Entity e) {
		if (isIgnorable(e)) {
			return false;
		}
		// Only players are ever chosen, and only when they can be seen. If the item in the
		// selected hotbar slot is the ant queen scent, the ant leaves that player alone.
		if ((e instanceof Player) && CanProbablySeeEntity(e)) {
			Player p = (Player)e;
			InventoryContainer ic  = p.getHotbar(p.gethotbarindex());
			if(ic != null){
				Item it = ic.getItem();
				if(it != null){
					if(it.itemID == OreSpawnMain.antqueenscent.itemID){
						return false;
					}
				}
			}
			return true;
		}
		return false;
	}

	public Texture getTexture() {
		if(texture == null){
			// Loads the texture once on first use and returns the cached one after that.
			texture = TextureMapper.getTexture("orespawnres/skins/red_ant.png");
		}
		return texture;
	}
}
