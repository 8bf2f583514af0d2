/*
 * A large hostile creature whose ranged attack runs only on the server. Each distance attack fires
 * an acid projectile from just ahead of its head along the head's facing and plays a bow sound.
 * One attack in three also tries to place a BabyNope on open ground near the midpoint to the
 * victim, and occasionally leaps at the victim when getNearGround finds solid blocks below.
 * Targeting skips its own kind, and death scatters a large loot pile.
 */
package OreSpawn.entities;

import OreSpawn.OreSpawnMain;

import dangerzone.Player;
import dangerzone.Utils;
import dangerzone.blocks.Blocks;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.items.Items;
import dangerzone.rendering.TextureMapper;
import dangerzone.world.World;

import slick.Texture;

public class Nope extends EntityLiving {
	public Nope(World worldIn) {
		super(worldIn);
		maxrenderdist=270;
		height=7.00f;
		width=8.75f;
		uniquename="OreSpawn:Nope";
		moveSpeed=0.38f;
		setMaxHealth(1200);
		setHealth(getMaxHealth());
		setDefense(5.5f);
		setAttackDamage(85.0f);
		searchDistance=64.0f;
		attackRange=8.0f;
		movefrequency=55;
		setExperience(1600);
		canSwim=false;
		temperament=1;
		enable_hostile=true;
		daytimespawn=false;
		daytimedespawn=false;
		nighttimespawn=false;
		nighttimedespawn=false;
		tower_defense_enable=true;
	}

	public void doDistanceAttack(Entity victim) {
		if (world.isServer) {
			// The spawn point is half the width (4.375) out along the unit head vector (sin
			// yaw·cos pitch, -sin pitch, cos yaw·cos pitch), raised to three fifths of the height;
			// with yaw 0 and pitch 0 it is posx, posy+4.2, posz+4.375.
			ThrownAcid e=(ThrownAcid)(world.createEntityByName("OreSpawn:ThrownAcid", dimension, posx+(float)Math.sin(Math.toRadians(rotation_yaw_head))*(width/2.0f)*(float)Math.cos(Math.toRadians(rotation_pitch_head)), posy+((getHeight()*3.0f)/5.0f)-(float)Math.sin(Math.toRadians(rotation_pitch_head))*(width/2.0f), posz+(float)Math.cos(Math.toRadians(rotation_yaw_head))*(width/2.0f)*(float)Math.cos(Math.toRadians(rotation_pitch_head))));
			if (e!=null) {
				e.init();
				e.setBID(0);
				e.setIID(OreSpawnMain.acid.itemID);
				e.setAttackDamage(24.0f);
				e.thrower=this;
				// Uses the same unit vector as the spawn offset, so the acid leaves along the
				// head's facing.
				e.setDirectionAndVelocity((float)Math.sin(Math.toRadians(rotation_yaw_head))*(float)Math.cos(Math.toRadians(rotation_pitch_head)), -(float)Math.sin(Math.toRadians(rotation_pitch_head)), (float)Math.cos(Math.toRadians(rotation_yaw_head))*(float)Math.cos(Math.toRadians(rotation_pitch_head)),4.5f,0.2f);
				world.spawnEntityInWorld(e);
			}
			// Pitch is 1.0 plus a difference of two random floats times 0.3, so it stays between
			// 0.7 and 1.3.
			world.playSound("DangerZone:bow", dimension, posx, posy + getHeight(), posz, 0.5f, (1.0f + (world.rand
					.nextFloat() - world.rand.nextFloat()) * 0.3f));
			if (world.rand.nextInt(3)==1) {
				// spawn a baby on the first open spot above ground between us and the victim
				double px=(posx+victim.posx)/2.0;
				double py=(posy+victim.posy)/2.0;
				double pz=(posz+victim.posz)/2.0;
				// Each random difference lies in (-1, 1), so the spot shifts up to 5 blocks in x
				// and z.
				px+=(world.rand.nextFloat()-world.rand.nextFloat())*5.0f;
				pz+=(world.rand.nextFloat()-world.rand.nextFloat())*5.0f;
				// Scans 11 heights, lowest first, for an air cell resting on a non-air block; if
				// none qualifies no baby appears, and a null entity lets the scan go on upward.
				for (int i=-5;i<=5;i++) {
					int bid=world.getblock(dimension, (int)px, (int)py+i, (int)pz);
					if (bid==0) {
						bid=world.getblock(dimension, (int)px, (int)py+i-1, (int)pz);
						if (bid!=0) {
							EntityLiving sc=(EntityLiving) world.createEntityByName("OreSpawn:BabyNope", dimension, px, py+i, pz);
							if (sc!=null) {
								sc.init();
								sc.hurtMe=victim;
								world.spawnEntityInWorld(sc);
								break;
							}
						}
					}
				}
				// Nested inside the one-in-three branch, so a leap comes on about one distance
				// attack in 24, and the ground scan runs only after the 1-in-8 roll succeeds.
				if ((world.rand.nextInt(8)==0) && getNearGround()==true) {
					jumpAtEntity(victim);
				}
			}
		}
	}
	public String getAttackSound() { return "OreSpawn:scorpion_attack"; }
	public String getLivingSound() { return null; }
	public String getHurtSound() { return "OreSpawn:nope_hit"; }
	public String getDeathSound() { return "OreSpawn:nope_death"; }
	/**
	 * Nine items each drop at 50%, the trophy always drops, then 100–149 crab meat, 75–124 moose
	 * bones and 15–39 eggs, since nextInt(n) returns 0 to n-1.
	 */
	public void doDeathDrops() {
		if (world.rand.nextBoolean()) Utils.doDropRand(world, 0, OreSpawnMain.molenoidnose.itemID, getWidth()*2.0f, dimension, posx, posy, posz);
		if (world.rand.nextBoolean()) Utils.doDropRand(world, 0, OreSpawnMain.emperorscorpionscale.itemID, getWidth()*2.0f, dimension, posx, posy, posz);
		if (world.rand.nextBoolean()) Utils.doDropRand(world, 0, OreSpawnMain.mothscale.itemID, getWidth()*2.0f, dimension, posx, posy, posz);
		if (world.rand.nextBoolean()) Utils.doDropRand(world, 0, OreSpawnMain.basiliskscale.itemID, getWidth()*2.0f, dimension, posx, posy, posz);
		if (world.rand.nextBoolean()) Utils.doDropRand(world, 0, OreSpawnMain.raygun.itemID, getWidth()*2.0f, dimension, posx, posy, posz);
		if (world.rand.nextBoolean()) Utils.doDropRand(world, 0, OreSpawnMain.greengoo.itemID, getWidth()*2.0f, dimension, posx, posy, posz);
		if (world.rand.nextBoolean()) Utils.doDropRand(world, 0, OreSpawnMain.bighammer.itemID, getWidth()*2.0f, dimension, posx, posy, posz);
		if (world.rand.nextBoolean()) Utils.doDropRand(world, 0, OreSpawnMain.mantisclaw.itemID, getWidth()*2.0f, dimension, posx, posy, posz);
		if (world.rand.nextBoolean()) Utils.doDropRand(world, 0, OreSpawnMain.waterdragonscale.itemID, getWidth()*2.0f, dimension, posx, posy, posz);
		Utils.doDropRand(world, 0, OreSpawnMain.trophynope.itemID, getWidth()*2.0f, dimension, posx, posy, posz);
		int howmany=100+world.rand.nextInt(50);
		for (int i=0;i<howmany;i++) {
			Utils.doDropRand(world, 0, OreSpawnMain.crabmeat.itemID, getWidth()*2.0f, dimension, posx, posy, posz);
		}
		howmany=75+world.rand.nextInt(50);
		for (int i=0;i<howmany;i++) {
			Utils.doDropRand(world, 0, Items.moosebone.itemID, getWidth(), dimension, posx, posy, posz);
		}
		howmany=15+world.rand.nextInt(25);
		for (int i=0;i<howmany;i++) {
			Utils.doDropRand(world, 0, OreSpawnMain.eggnope.itemID, getWidth(), dimension, posx, posy, posz);
		}
		super.doDeathDrops();
	}
	/**
	 * Rejects Nope and BabyNope outright, then accepts temperament-1 entities or players only if
	 * CanProbablySeeEntity passes.
	 */
	public boolean isSuitableTarget(Entity e) {
		if (isIgnorable(e)==true) return false;
		if (e instanceof Nope) return false;
		if (e instanceof BabyNope) return false;
		if (e.temperament==1) {
			if (CanProbablySeeEntity(e)) return true;
		}
		if (e instanceof Player) {
			if (CanProbablySeeEntity(e)) return true;
		}
		return false;
	}
	public Texture getTexture() {
		if (texture==null) texture=TextureMapper.getTexture("orespawnres/skins/Nopetexture.png");
		return texture;
	}
	// true once at least 5 solid blocks are found below and around us
	private boolean getNearGround() {
		int solidcount=0;
		int bid;
		// Samples four diagonal columns at offset k for k from 0 to 4, six cells down from the
		// feet; at k=0 all four reads hit one column, so a single solid block under the feet
		// counts four times and two such blocks return true.
		for (int k=0;k<5;k++) {
			if (solidcount>=5) break;
			for (int j=0;j>=-5;j--) {
				if (solidcount>=5) break;
				bid=world.getblock(dimension, (int)(posx+k), (int)(posy)+j, (int)(posz+k));
				if ((bid!=0) && Blocks.isSolid(bid)) solidcount++;
				bid=world.getblock(dimension, (int)(posx-k), (int)(posy)+j, (int)(posz+k));
				if ((bid!=0) && Blocks.isSolid(bid)) solidcount++;
				bid=world.getblock(dimension, (int)(posx+k), (int)(posy)+j, (int)(posz-k));
				if ((bid!=0) && Blocks.isSolid(bid)) solidcount++;
				bid=world.getblock(dimension, (int)(posx-k), (int)(posy)+j, (int)(posz-k));
				if ((bid!=0) && Blocks.isSolid(bid)) solidcount++;
			}
		}
		if (solidcount>=5) return true;
		return false;
	}
	private void jumpAtEntity(Entity victim) {
		// Drops the current movement target, then adds an upward kick of 1.15 to 1.8 and
		// horizontal motion of distance/22 toward the victim; a victim 44 blocks away adds 2.0
		// along the atan2 heading.
		target=null;
		motiony+=1.15f+Math.abs((world.rand.nextFloat()*0.65f));
		double dist=getHorizontalDistanceFromEntity(victim)/22.0;
		float tdir=(float)Math.atan2(victim.posx-posx, victim.posz-posz);
		motionx+=dist*Math.sin(tdir);
		motionz+=dist*Math.cos(tdir);
	}
	public boolean isBoss() {
		return true;
	}
	public String getBossName() { return "NOPE!!!"; }
}
