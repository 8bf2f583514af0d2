/*
 * Defines a tiny, one-health ant. Right-clicking it with an empty hand teleports the player back
 * and forth between the doom dimension and the overworld, with splat sounds and hurt particles on
 * both sides. A despawnable ant can die at random on the server. On death it drops a dead bug and
 * sometimes a trophy.
 */
package OreSpawn.entities;

import OreSpawn.OreSpawnMain;

import dangerzone.InventoryContainer;
import dangerzone.Player;
import dangerzone.Utils;
import dangerzone.entities.EntityLiving;
import dangerzone.items.Items;
import dangerzone.rendering.TextureMapper;
import dangerzone.world.Dimensions;
import dangerzone.world.World;

import slick.Texture;

public class DoomAnt extends EntityLiving {

	public DoomAnt(World w) {
		super(w);
		maxrenderdist = 32;
		height = 0.25f;
		width = 0.25f;
		uniquename = "OreSpawn:DoomAnt";
		moveSpeed = 0.15f;
		setMaxHealth(1);
		setHealth(1);
		setDefense(1.0f / 2.0f);
		setAttackDamage(0.15f);
		movefrequency = 20;
		setExperience(1);
		canSwim = false;
		canridemaglevcart = true;
	}
	
	@Override
	public boolean rightClickedByPlayer(Player p, InventoryContainer ic) {
		// Only an empty hand triggers the teleport, meaning a null container or a stack count of
		// zero.
		if ((ic != null) && (ic.count != 0)) return false;
		if (world.isServer) {
			if (p != null) {
				int id = p.dimension;
				// Toggles the destination: from the doom dimension the player goes to the
				// overworld, and from any other dimension to the doom dimension. The player keeps
				// the same coordinates.
				if (id == OreSpawnMain.doomdimension.dimensionID) id = Dimensions.overworlddimension.dimensionID;
				else id = OreSpawnMain.doomdimension.dimensionID;
				Utils.doTeleport(p, id, p.posx, p.posy, p.posz);
				// Sound and particles are sent to both the ant's dimension and the destination, at
				// the ant's position.
				world.playSound("DangerZone:big_splat",dimension,posx,posy,posz,1.0f,1.0f+(world.rand.nextFloat()-world.rand.nextFloat())*0.2f);
				world.playSound("DangerZone:big_splat",id,posx,posy,posz,1.0f,1.0f+(world.rand.nextFloat()-world.rand.nextFloat())*0.2f);
				Utils.spawnParticlesFromServer(p.world, "DangerZone:ParticleHurt", 10, dimension, posx, posy, posz);
				Utils.spawnParticlesFromServer(p.world, "DangerZone:ParticleHurt", 10, id, posx, posy, posz);
			}
		}
		return false;
	}
	
	@Override	
	public void update(float deltaT) {         
		if ((world.isServer) && (getCanDespawn())) {
            // Each server update of a despawnable ant has a 1-in-1000 chance of killing it.
            if (world.rand.nextInt(1000) == 1) deadflag = true;
        }			
		super.update(deltaT);
	}
	
	public String getDeathSound() {
		return "DangerZone:big_splat";
	}
	
	@Override
	public void doDeathDrops() {
        // The trophy drops with a 1-in-20 chance, while the dead bug always drops.
        if (world.rand.nextInt(20)==1) Utils.doDropRand(world, 0, OreSpawnMain.trophydoomant.itemID, 1.0f, dimension, posx, posy, posz);
        Utils.doDropRand(world, 0, Items.deadbug.itemID, 1.0f, dimension, posx, posy, posz);
    }
	
    public Texture getTexture() {
        if (texture == null) texture = TextureMapper.getTexture("orespawnres/skins/doomant.png");
        return texture;
    }
}
