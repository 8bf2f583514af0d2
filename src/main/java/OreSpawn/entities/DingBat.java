package OreSpawn.entities;

import OreSpawn.OreSpawnMain;

import dangerzone.Player;
import dangerzone.Utils;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.entities.TargetHelper;
import dangerzone.items.Items;
import dangerzone.rendering.TextureMapper;
import dangerzone.world.World;

import slick.Texture;

public class DingBat extends EntityLiving {
	
	public float myspeed = 0f;
    
	public DingBat(World w) {
		super(w);
		maxrenderdist = 128;
		height = 0.75f;
		width = 0.75f;
		uniquename = "OreSpawn:Ding Bat";
		setMaxHealth(5);
		setHealth(5);
		setDefense(1);
		setAttackDamage(5);
		if (w != null) {
			// The world can be null here, so the random part of the speed is only added when one
			// exists. The speed lands between 0.35 and 0.45.
			myspeed = 0.35f + (w.rand.nextFloat() * 0.1f);
		}
		takesFallDamage = false;
		setExperience(35);
		daytimespawn = false;
		nighttimespawn = true;
		daytimedespawn = true;
		nighttimedespawn = false;
		canFly = true;
		setFlying(true);
		temperament = 1;
		searchDistance = 40.0f;
		attackRange = 4.5f;
		// Adds 0 to 9999 to the life ticker so that bats created together do not all share the
		// same ticker value.
		if (w != null) lifetimeticker += w.rand.nextInt(10000);
	}
	
	public String getLivingSound() {
		if (world.rand.nextBoolean()) {
			return "DangerZone:chirp1";
		} else {
			return "DangerZone:chirp2";
		}
	}

	@Override
	public String getAttackSound() {
		if (world.rand.nextBoolean()) {
			return "DangerZone:batattack1";
		} else {
			return "DangerZone:batattack2";
		}
	}

	public String getDeathSound() {
		return "OreSpawn:waterdragon_hurt1";
	}

	public String getHurtSound() {
		return "OreSpawn:waterdragon_hurt1";
	}

	@Override
	public void doEntityAction(float deltaT) {
        int keep_trying = 25;  // number of attempts to find a new place to be
        int bid;
        float tdir;
        
        // make sure we have a target
        if (target==null) target = new TargetHelper(posx+1, posy, posz+1);
        
        // see if we should despawn
        do_swarm_despawn();
        
        // advance search ticker
        searchcounter++;
        
        // see if we find somebody to attack
        if (searchcounter >= 10) {
            // Resetting to 0..3 rather than 0 means the next search comes 7 to 10 ticks later,
            // which staggers searches between bats.
            searchcounter = world.rand.nextInt(4);

            // throw away dead target
            if ((hurtMe != null) && (hurtMe.deadflag)) hurtMe = null;
            
            // occasionally throw away previous, that helps avoid blocking up
            if (world.rand.nextInt(30) == 1) hurtMe = null;
            
            // anybody hit you lately?
            targetentity = hurtMe;
            
            // no, look for something new to attack
            if (targetentity == null) {
                targetentity = findSomethingToAttack();
            }

            if (targetentity != null) {
                // target set, do combat stuff
                target = new TargetHelper(targetentity, targetentity.posx, targetentity.posy + targetentity.getHeight() - 1, targetentity.posz);
                // Subtracting PI/2 turns the heading a quarter turn, so the point is set 8 blocks
                // to the side of the target rather than on it. Each horizontal axis also gets a
                // jitter of -1..1 and the height gets -2..2.
                tdir = (float) Math.atan2(target.targetx - posx, target.targetz - posz);
                tdir -= Math.PI/2;
                target.setTarget(target.targetx + (Math.sin(tdir)*8.0) + world.rand.nextInt(2) - world.rand.nextInt(2),target.targety + (world.rand.nextInt(3) - world.rand.nextInt(3)), target.targetz + (Math.cos(tdir)*8.0) + world.rand.nextInt(2) - world.rand.nextInt(2));
                setAttacking(true);
            } else {
                // no target, not attacking
                setAttacking(false);
            }
        }
        
        // The attack has a 1 in 8 chance per tick once in reach. Reach is attackRange plus both
        // half widths, so against a 0.75 wide target it is 4.5 + 0.375 + 0.375 = 5.25.
        if ((targetentity != null) && (world.rand.nextInt(8) == 1) && (getDistanceFromEntity(targetentity) < (attackRange + targetentity.getWidth()/2.0f + getWidth()/2.0f))) {
            // do the attack
            float dmg = getAttackDamage();
            int dt = 4;
            targetentity.doAttackFrom(this, dt, dmg);
            world.playSound(getAttackSound(), dimension, posx, posy + (getHeight()/2.0f), posz, getLivingSoundVolume(), getLivingSoundPitch());
        }
        
        // see if we make a noise
        if ((!isHurt()) && (!deadflag)) { 
            if (world.rand.nextInt(50) == 1) world.playSound(getLivingSound(),dimension, posx, posy + (getHeight()/2.0f), posz, getLivingSoundVolume(), getLivingSoundPitch());
        }
        
        // target can't be inside walls
        bid = world.getblock(dimension, (int)(target.targetx), (int)(target.targety), (int)(target.targetz));
        // An open target still counts as blocked if the next step would bump into something, which
        // forces a new target to be picked.
        if ((bid == 0) && (wouldBump(posx+motionx*deltaT,posy+motiony*deltaT+(getHeight()/2),posz+motionz*deltaT,getWidth()))) {
        	bid = 1;
        }
        if ((bid != 0) || (world.rand.nextInt(50) == 1) || (target.getDistanceToTarget(posx, posy, posz) < 2.0)) {
            /*
             if its inside a wall
             if you just don't know what to do with it
             if you are really close to it
            find a new place to be
             */
            
            int updown = 5;
            // its hard to find a safe place if you're falling, so switch up and down parts of search
            for(int k=1;k<10;k++) {
                bid = world.getblock(dimension, (int)posx, (int)posy-k, (int)posz);
                if (bid != 0) {
                    // With ground within 9 blocks below, the vertical offset nextInt(7) - updown
                    // becomes +1..+7. With no ground found it stays -5..+1.
                    updown = -1;
                    break;
                }
            }
            
            // target is currently inside wall
            bid = 1;
            // The loop gives up after 25 tries. If every try fails, the fallback after the loop
            // takes over.
            while ((bid != 0) && (keep_trying != 0)) {
                if ((getAttacking()) && (targetentity != null)) {
                    target = new TargetHelper(targetentity, targetentity.posx, targetentity.posy + targetentity.getHeight() - 1, targetentity.posz);
                    tdir = (float) Math.atan2(target.targetx - posx, target.targetz - posz);
                    tdir -= Math.PI/2;
                    target.setTarget(target.targetx + (Math.sin(tdir)*8.0) + world.rand.nextInt(2) - world.rand.nextInt(2),target.targety + (world.rand.nextInt(7) - updown), target.targetz + (Math.cos(tdir)*8.0) + world.rand.nextInt(2) - world.rand.nextInt(2));
                } else {
                    if (isSwarming()) {
                        // The offsets here are only positive (0..14), so swarming bats all drift
                        // toward +x and +z together.
                        target.setTarget(posx+world.rand.nextInt(15),posy+(world.rand.nextInt(7) - updown),posz +world.rand.nextInt(15));
                    } else {
                        target.setTarget(posx+world.rand.nextInt(15)-world.rand.nextInt(15),posy+(world.rand.nextInt(7) - updown),posz +world.rand.nextInt(15)-world.rand.nextInt(15));
                    }
                }
                bid = world.getblock(dimension, (int)(target.targetx), (int)(target.targety), (int)(target.targetz));
                // Spots that cannot probably be seen are treated like solid blocks. The distance
                // is truncated to an int.
                if ((bid == 0) && (!CanProbablySee(dimension,target.targetx,target.targety,target.targetz,(int)Math.sqrt((posx-target.targetx)*(posx-target.targetx)+(posz-target.targetz)*(posz-target.targetz)+(posy-target.targety)*(posy-target.targety)))))
                    bid = 1;
                keep_trying--;
                // The speed is rerolled on every try, to 0.38..0.53.
                myspeed = 0.38f + (world.rand.nextFloat()*0.15f);
            }
        }
        
        bid = world.getblock(dimension, (int)(target.targetx), (int)(target.targety), (int)(target.targetz));
        if (bid != 0) {
            // for some reason we failed to find a place to be, we may be walled in
            // give up and go somewhere randomly close
            target.setTarget(posx + (world.rand.nextInt(5) - world.rand.nextInt(5)),posy + world.rand.nextInt(5) + 3,posz + (world.rand.nextInt(5) - world.rand.nextInt(5)));
        }
        
        // bats like flying in the air
        float dy = (float) (target.targety - posy);
        // This constant lift is added on every tick before any steering toward the target height.
        motiony += (0.12f*deltaT);

        // don't want bats to flip out with motion
        dy /= 20;
        // The height difference is scaled by 1/20 and then clamped, so a target 10 blocks up gives
        // 0.5, which is cut to 0.2.
        if (dy > 0.2f) dy = 0.2f;
        if (dy < -0.2f) dy = -0.2f;
        motiony += dy;
        // don't want bats to totally flip out with motion
        if (motiony > 1.0f) motiony = 1.0f;
        if (motiony < -1.0f) motiony = -1.0f;
        
        // adjust direction for target
        float cdir = (float) Math.toRadians(rotation_yaw);
        tdir = (float) Math.atan2(target.targetx - posx, target.targetz - posz);
        float ddiff = tdir - cdir;
        // Wrapping the difference into -PI..PI makes the bat turn the short way round.
        while (ddiff > Math.PI) {
            ddiff -= 2.0f * Math.PI;
        }
        while (ddiff < -Math.PI) {
            ddiff += 2.0f * Math.PI;
        }
        // Only a tenth of the difference is applied, in degrees, so the bat eases toward the
        // heading.
        rotation_yaw_motion += (float) (ddiff * 180.0f / Math.PI / 10);
        
        // now adjust for whatever other effects are taking place
        float speedadjust = 1.0f;
        float effectspeed = this.getTotalEffect(1);
        // Effect 1 can only speed the bat up and effect 2 can only slow it down, and values of 1
        // or below are ignored. For example, 1.5 and 2 give a factor of 0.75.
        if (effectspeed > 1.0f) speedadjust *= effectspeed;
        effectspeed = this.getTotalEffect(2);
        if (effectspeed > 1.0f) speedadjust /= effectspeed;
        motionx += myspeed * speedadjust * Math.sin(tdir)*deltaT;
        motionz += myspeed * speedadjust * Math.cos(tdir)*deltaT;
        
        // spawn dust along the flight path
        Utils.SpawnDustAlongPath(this);
        
        // pitch the bat by how quickly vertical movement is taking place
        float dx = (float) Math.sqrt((motionx*motionx) + (motionz*motionz));
        // Vertical motion is halved before taking the angle, which damps the pitch.
        float dz = (float) Math.atan2(-motiony*0.5f,dx);
        rotation_pitch = (float) Math.toDegrees(dz);
	}
	
	@Override
	public void update(float deltaT) {
		// This runs on the server only, with a 1 in 2000 chance per update.
		if (world.isServer) if (world.rand.nextInt(2000) == 1) Utils.doDropRand(world, 0, OreSpawnMain.batscat.itemID, 0.5f, dimension, posx, posy, posz);
		super.update(deltaT);
	}
	
	public boolean isSuitableTarget(Entity e) {
		// skip ignorable entities
		if (isIgnorable(e)) return false;
		// Bats never target other bats, including their own kind.
		if (e instanceof DiamondBat) return false;
		if (e instanceof FatBat) return false;
		if (e instanceof FlatBat) return false;
		if (e instanceof CatBat) return false;
		if (e instanceof DingBat) return false;
		if (e instanceof RatBat) return false;
		if (e instanceof BoogieBat) return false;
		if (e instanceof GnatBat) return false;		
		// players are always suitable if they can be seen
		if ((e instanceof Player) && CanProbablySeeEntity(e)) return true;
		// see if it is a valid target
		if ((e.temperament == 1) && CanProbablySeeEntity(e)) return true;
		return false;
	}
	
	@Override
	public void doDeathDrops() {
		// This trophy drop has a 1 in 10 chance. The other two drops always happen.
		if (world.rand.nextInt(10) == 1) Utils.doDropRand(world, 0, OreSpawnMain.trophydingbat.itemID, 1.0f, dimension, posx, posy, posz);
		Utils.doDropRand(world, 0, Items.deadbug.itemID, 1.0f, dimension, posx, posy, posz);
		Utils.doDropRand(world, 0, Items.furball.itemID, 1.0f, dimension, posx, posy, posz);
	}
	
	public Texture getTexture() {
		if (texture == null) texture = TextureMapper.getTexture("orespawnres/skins/DingBattexture.png");
		return texture;
	}

}
