/*
 * A small passive creature that freezes while a player is what it would avoid: shouldAvoidEntity
 * marks the BID flag for players, nothingToAvoid clears it, and doEntityAction reads that flag
 * around the inherited movement.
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

public class Opossum extends EntityLiving {
	public Opossum(World worldIn) {
		super(worldIn);
		maxrenderdist=90;
		height=0.65f;
		width=0.75f;
		uniquename="OreSpawn:Opossum";
		moveSpeed=0.25f;
		setMaxHealth(10);
		setHealth(getMaxHealth());
		setDefense(1.00f);
		setAttackDamage(0.0f);
		movefrequency=30;
		setExperience(5);
		canSwim=true;
		enable_avoid=true;
		avoiddistance=16;
		daytimespawn=true;
		nighttimespawn=false;
		daytimedespawn=true;
		nighttimedespawn=true;
	}
	// a nonzero BID means a player is near, so stay still
	public void doEntityAction(float deltaT) {
		// Speed is reset to 0.25 each call, so clearing the flag restores normal movement at once.
		if (getBID()!=0) moveSpeed=0.0f;
		else moveSpeed=0.25f;
		super.doEntityAction(deltaT);
		// Runs after super so any turning the inherited action produced is cancelled while frozen.
		if (getBID()!=0) rotation_yaw_motion=0.0f;
	}
	public boolean shouldAvoidEntity(Entity e) {
		if (e instanceof Player) {
			setBID(1);
			return true;
		}
		return false;
	}
	public void nothingToAvoid() {
		setBID(0);
	}
	public String getLivingSound() { return null; }
	public String getHurtSound() { return "DangerZone:goose_hit"; }
	public String getDeathSound() { return "DangerZone:little_splat"; }
	/**
	 * Meat and fur always drop; the trophy drops one time in ten.
	 */
	public void doDeathDrops() {
		Utils.doDropRand(world, 0, Items.ostrichmeat.itemID, 1.0f, dimension, posx, posy, posz);
		Utils.doDropRand(world, 0, Items.furball.itemID, 1.0f, dimension, posx, posy, posz);
		if (world.rand.nextInt(10)==1) {
			Utils.doDropRand(world, 0, OreSpawnMain.trophyopossum.itemID, 1.0f, dimension, posx, posy, posz);
		}
		super.doDeathDrops();
	}
	public Texture getTexture() {
		if (texture==null) texture=TextureMapper.getTexture("orespawnres/skins/Opossumtexture.png");
		return texture;
	}
}
