/*
 * A flying creature that chases wounded players and certain companion types, striking them with a
 * negative attack damage plus an added effect. doEntityAction replaces the usual movement: every
 * few calls it refreshes its target from hurtMe or findSomethingToAttack, rolls a close hit, then
 * keeps a TargetHelper waypoint that it rerolls when blocked, reached or at random, and steers
 * toward it with clamped lift and gradual turning.
 */
package OreSpawn.entities;

import OreSpawn.OreSpawnMain;

import dangerzone.Effects;
import dangerzone.Player;
import dangerzone.Utils;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.entities.TargetHelper;
import dangerzone.items.Items;
import dangerzone.rendering.TextureMapper;
import dangerzone.world.World;

import slick.Texture;

public class NurseBug extends EntityLiving {
	float myspeed=0.0f;
	public NurseBug(World worldIn) {
		super(worldIn);
		maxrenderdist=160;
		uniquename="OreSpawn:Nurse Bug";
		// The cruise speed of 0.3 to 0.45 is drawn only when a world exists, and is redrawn on
		// each waypoint attempt.
		if (worldIn!=null) myspeed=0.3f+(world.rand.nextFloat()*0.15f);
		takesFallDamage=false;
		movefrequency=65;
		canSwim=false;
		setExperience(-1000);
		height=3.75f;
		width=2.75f;
		setMaxHealth(175);
		setHealth(getMaxHealth());
		setDefense(2.5f);
		setAttackDamage(-15.0f);
		searchDistance=48.0f;
		attackRange=4.0f;
		temperament=2;
		enable_hostile=true;
		daytimespawn=true;
		daytimedespawn=false;
		nighttimespawn=false;
		nighttimedespawn=true;
		canFly=true;
		setFlying(true);
		tower_defense_enable=false;
	}
	public void doEntityAction(float deltaT) {
		// Keeps target non-null, since the waypoint code below reads it every call.
		if (target==null) target=new TargetHelper(posx, posy, posz);
		//update our target or lose interest
		searchcounter++;
		if (searchcounter>=10) {
			// Resetting to 0–3 rather than 0 spaces refreshes 7 to 10 calls apart.
			searchcounter=world.rand.nextInt(4);
			if (hurtMe!=null) { if (hurtMe.deadflag==true) hurtMe=null; }
			if (world.rand.nextInt(20)==1) hurtMe=null;
			targetentity=hurtMe;
			if (targetentity==null) targetentity=findSomethingToAttack();
			if (targetentity!=null) {
				target=new TargetHelper(targetentity, targetentity.posx, targetentity.posy, targetentity.posz);
				setAttacking(true);
			} else setAttacking(false);
		}
		if (targetentity!=null) {
			// One chance in ten per call to hit when the gap is under attackRange plus both
			// half-widths.
			if (world.rand.nextInt(10)==1) {
				if (getDistanceFromEntity(targetentity)<attackRange+(targetentity.getWidth()/2.0f)+(getWidth()/2.0f)) {
					float dmg=getAttackDamage();
					int dt=4;
					targetentity.doAttackFrom(this, dt, dmg);
					targetentity.addEffect(new Effects(5, 0.1f, 20));
				}
			}
		}
		if ((isHurt()==false) && (deadflag==false)) {
			if (getStaying()==false) {
				if (world.rand.nextInt(100)==1) {
					world.playSound(getLivingSound(), dimension, posx, posy + getHeight()/2.0f, posz, getLivingSoundVolume(), getLivingSoundPitch());
				}
			}
		}
		int keep_trying=35;
		do_swarm_despawn();
		int bid=world.getblock(dimension, (int)target.targetx,(int)target.targety,(int)target.targetz);
		if (bid==0) {
			if (wouldBump(posx+(motionx*deltaT),posy+(motiony*deltaT)+(getHeight()/2.0f),posz+(motionz*deltaT),getWidth())) bid=1;
		}
		if ((bid!=0) || (world.rand.nextInt(50)==1) || (target.getDistanceToTarget(posx,posy,posz) <3.0)) {
			// updown is 5 when no block lies within 9 below, giving a vertical offset of -5 to +1
			// that sinks toward ground, and -1 when ground is near, giving +1 to +7.
			int updown=5;
			for(int k=1;k<10;k++) {
				bid=world.getblock(dimension, (int)posx,(int)posy-k,(int)posz);
				if (bid!=0) { updown=-1; break;}
			}
			bid=1;
			while ((bid!=0) && (keep_trying!=0)) {
				// Swarming picks only offsets of 0 to 24 in x and z; otherwise the difference of
				// two draws spans -34 to +34.
				if (isSwarming()==true) {
					target.setTarget(posx+world.rand.nextInt(25), posy + (world.rand.nextInt(7) - updown), posz+world.rand.nextInt(25));
				} else target.setTarget(
						(posx+world.rand.nextInt(35)) - world.rand.nextInt(35),
						posy + (world.rand.nextInt(7) - updown),
						(posz+world.rand.nextInt(35)) - world.rand.nextInt(35));
				bid=world.getblock(dimension, (int)target.targetx,(int)target.targety,(int)target.targetz);
				if (bid==0) {
					// An air waypoint is still rejected if the line-of-sight check fails; after 35
					// failures the last pick stays.
					if (CanProbablySee(dimension,target.targetx,target.targety,target.targetz, (int)Math.sqrt(((posx-target.targetx)*(posx-target.targetx))+((posz-target.targetz)*(posz-target.targetz))+((posy-target.targety)*(posy-target.targety)))) ==false) bid=1;
				}
				keep_trying--;
				myspeed=0.3f+(world.rand.nextFloat()*0.15f);
			}
		}
		bid=world.getblock(dimension, (int)target.targetx,(int)target.targety,(int)target.targetz);
		// A waypoint still inside a block is replaced by one 3 to 7 above, within 4 blocks
		// sideways.
		if (bid!=0) target.setTarget(
			posx+((world.rand.nextInt(5))-(world.rand.nextInt(5))),
			posy+((world.rand.nextInt(5)+3)),
			posz+((world.rand.nextInt(5))-(world.rand.nextInt(5)))
			);
		float dy=(float)(target.targety-posy);
		// A constant lift is added, then a twentieth of the height gap capped at 0.2, so a target
		// 10 above adds 0.2 rather than 0.5; total vertical speed is clamped to ±1.
		motiony+=(0.12f*deltaT);
		dy/=20.0f;
		if (dy>0.2f) dy=0.2f;
		if (dy<-0.2f) dy=-0.2f;
		motiony+=dy;
		if (motiony>1.0f) motiony=1.0f;
		if (motiony<-1.0f) motiony=-1.0f;
		float cdir=(float)Math.toRadians(rotation_yaw);
		float tdir=(float)Math.atan2(target.targetx-posx, target.targetz-posz);
		float ddiff=tdir-cdir;
		while (ddiff>Math.PI) ddiff-=(Math.PI*2.0);
		while (ddiff<-Math.PI) ddiff+=(Math.PI*2.0);
		// With the error wrapped to [-π, π] the bug turns the short way, adding a tenth of it in
		// degrees each call.
		rotation_yaw_motion+=(ddiff*180.0f/Math.PI)/10.0;
		float speedadjust=1.0f;
		float effectspeed=getTotalEffect(1);
		// Effect totals above 1 scale speed: type 1 multiplies, type 2 divides.
		if (effectspeed>1.0f) speedadjust*=effectspeed;
		effectspeed=getTotalEffect(2);
		if (effectspeed>1.0f) speedadjust/=effectspeed;
		motionx+=myspeed*speedadjust*Math.sin(tdir)*deltaT;
		motionz+=myspeed*speedadjust*Math.cos(tdir)*deltaT;
		Utils.SpawnDustAlongPath(this);
	}
	public boolean isSuitableTarget(Entity e) {
		if (isIgnorable(e)==true) return false;
		// Only entities below full health qualify, and only Girlfriend, Boyfriend, Bro and Player
		// instances return true.
		if (e.getHealth()>=e.getMaxHealth()) return false;
		if (e instanceof Girlfriend) return true;
		if (e instanceof Boyfriend) return true;
		if (e instanceof Bro) return true;
		if (e instanceof Player) return true;
		if (e.temperament==1) return false;
		return false;
	}
	public void doDeathDrops() {
		int howmany=1+world.rand.nextInt(4);
		for (int i=0;i<howmany;i++) {
			Utils.doDropRand(world, 0, Items.goosemeat.itemID, 3.0f, dimension, posx, posy, posz);
		}
		howmany=1+world.rand.nextInt(4);
		for (int i=0;i<howmany;i++) {
			Utils.doDropRand(world, 0, Items.feather.itemID, 3.0f, dimension, posx, posy, posz);
		}
		howmany=2;
		for (int i=0;i<howmany;i++) {
			Utils.doDropRand(world, 0, OreSpawnMain.mantisclaw.itemID, 3.0f, dimension, posx, posy, posz);
		}
		if (world.rand.nextInt(10)==1) {
			Utils.doDropRand(world, 0, OreSpawnMain.trophynursebug.itemID, 1.0f, dimension, posx, posy, posz);
		}
		super.doDeathDrops();
	}
	public Texture getTexture() {
		if (texture==null) texture=TextureMapper.getTexture("orespawnres/skins/Mantistexture2.png");
		return texture;
	}
	public String getHurtSound() { return "OreSpawn:dragonfly_hurt"; }
	public String getDeathSound() { return "OreSpawn:alo_death"; }
	public String getLivingSound() { if (world.rand.nextInt(2)!=1) return null; return "OreSpawn:beebuzz"; }
}
