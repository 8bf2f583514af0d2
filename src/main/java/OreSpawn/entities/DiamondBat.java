package OreSpawn.entities;

import OreSpawn.OreSpawnMain;
import OreSpawn.OreSpawnUtils;

import dangerzone.Player;
import dangerzone.Utils;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.entities.TargetHelper;
import dangerzone.items.Items;
import dangerzone.rendering.TextureMapper;
import dangerzone.world.World;

import slick.Texture;

/**
 * Night-flying bat that circles beside its target, bites at random and drops two diamonds.
 */
public class DiamondBat extends EntityLiving {

    public float myspeed = 0.0F;

    public DiamondBat(World w) {
        super(w);
        maxrenderdist = 128;
        height = 0.75F;
        width = 0.75F;
        uniquename = "OreSpawn:Diamond Bat";        
        setMaxHealth(55.0F);
        setHealth(55.0F);
        setDefense(1.0F);
        setAttackDamage(5.0F);
        // Guarded because w may be null. The speed is 0.35 to 0.45.
        if (w != null) this.myspeed = 0.35F+(w.rand.nextFloat()*0.1F);
        takesFallDamage = false;
        setExperience(35);
        daytimespawn = false;
        nighttimespawn = true;
        daytimedespawn = true;
        nighttimedespawn = false;
        canFly = true;
        setFlying(true);
        temperament = 1;
        searchDistance = 40.0F;
        attackRange = 4.5F;
        if (w != null) {
            // Random head start, so bats spawned together do not all expire together.
            lifetimeticker += w.rand.nextInt(10000);// stagger lifetimes
        }
    }

    public String getLivingSound() {
        if (world.rand.nextBoolean()) return "DangerZone:chirp1";
        return "DangerZone:chirp2";
    }
    @Override
    public String getAttackSound() {
        if (world.rand.nextBoolean()) return "DangerZone:batattack1";
        return "DangerZone:batattack2";
    }
    public String getDeathSound() {
        return "DangerZone:little_splat";
    }
    public String getHurtSound() {
        return "DangerZone:little_splat";
    }

    @Override
    public void doEntityAction(float deltaT) {
        int keep_trying = 25;
        // Placeholder, so target is never null in the code below.
        if (target == null) target = new TargetHelper(posx+1.0,posy,posz+1.0);

        do_swarm_despawn();

        searchcounter++;
        if (searchcounter >= 10) {// search for a target
            // Reset to 0 to 3, so the next search comes 7 to 10 ticks later.
            searchcounter = world.rand.nextInt(4);
            if ((hurtMe != null) && (hurtMe.deadflag)) hurtMe = null;
            // One chance in thirty per search of dropping a grudge.
            if (world.rand.nextInt(30) == 1) hurtMe = null;// has a chance to forget being hit
            targetentity = hurtMe;
            if (targetentity == null) targetentity = findSomethingToAttack();
            if (targetentity != null) {
                // Aim one unit below the top of the target.
                target = new TargetHelper(targetentity,targetentity.posx,targetentity.posy+targetentity.getHeight()-1.0,targetentity.posz);
                float tdir = (float)Math.atan2(target.targetx-posx,target.targetz-posz);// the angle to the target entity from our position
                // Point to the side of the target: 8 units plus half its width out, with -1 to 1
                // of jitter on x and z.
                tdir -= Math.PI/2.0D;// now 90 left off the angle of the targetentity
                target.setTarget(target.targetx+Math.sin(tdir)*(8.0F+targetentity.getWidth()/2.0F)+world.rand.nextInt(2)-world.rand.nextInt(2),
                        target.targety+world.rand.nextInt(3)-world.rand.nextInt(3),
                        target.targetz+Math.cos(tdir)*(8.0F+targetentity.getWidth()/2.0F)+world.rand.nextInt(2)-world.rand.nextInt(2));
                setAttacking(true);
            } else setAttacking(false);
        }
        if (targetentity != null) {
            if (world.rand.nextInt(8) == 1) {
                // Range is measured edge to edge by adding both half widths. A bite lands about
                // one tick in eight.
                if (getDistanceFromEntity(targetentity) < attackRange+targetentity.getWidth()/2.0F+getWidth()/2.0F) {// and if we are close enough to it
                    float dmg = getAttackDamage();
                    int dt = 4;
                    targetentity.doAttackFrom(this,dt,dmg);// then do damage to the target
                    world.playSound(getAttackSound(),dimension,posx,posy+getHeight()/2.0F,posz,getLivingSoundVolume(),getLivingSoundPitch());
                }
            }
        }
        if ((!isHurt()) && (!deadflag) && (world.rand.nextInt(50) == 1)) {
            world.playSound(getLivingSound(),dimension,posx,posy+getHeight()/2.0F,posz,getLivingSoundVolume(),getLivingSoundPitch());
        }
        int bid = world.getblock(dimension,(int)target.targetx,(int)target.targety,(int)target.targetz);
        // The target spot is clear, but the next step would collide, so treat the target as
        // blocked.
        if ((bid == 0) && (wouldBump(posx+motionx*deltaT,posy+motiony*deltaT+getHeight()/2.0F,posz+motionz*deltaT,getWidth()))) {
            bid = 1;// we would bump
        }
        // Pick a new spot when blocked, when within 2 units, or at one chance in fifty.
        if ((bid != 0) || (world.rand.nextInt(50) == 1) || (target.getDistanceToTarget(posx,posy,posz) < 2.0D)) {// then find a new wander spot
            int updown = 5;// how much to go up or down normally
            for (int k=1;k<10;k++) {
                bid = world.getblock(dimension, (int)posx,(int)posy-k,(int)posz);
                if (bid != 0) {
                    // Ground within 9 below: the y offset nextInt(7)+1 gives +1 to +7 and climbs.
                    // Otherwise it is -5 to +1 and favours descending.
                    updown = -1;
                    break;
                }
            }
            // randomly chose a new wander spot
            for (bid = 1; (bid != 0) && (keep_trying != 0); ) {
                if ((getAttacking()) && (targetentity != null)) {
                    target = new TargetHelper(targetentity,targetentity.posx,targetentity.posy+targetentity.getHeight()-1.0,targetentity.posz);
                    float tdir = (float)Math.atan2(target.targetx-posx,target.targetz-posz);// the angle to the target entity from our position
                    tdir -= Math.PI/2.0D;// now 90 left off the angle of the targetentity
                    target.setTarget(target.targetx+Math.sin(tdir)*(8.0F+targetentity.getWidth()/2.0F)+world.rand.nextInt(2)-world.rand.nextInt(2),
                            target.targety+(world.rand.nextInt(7)-updown),
                            target.targetz+Math.cos(tdir)*(8.0F+targetentity.getWidth()/2.0F)+world.rand.nextInt(2)-world.rand.nextInt(2));
                } else if (isSwarming()) {
                    // Swarming uses only positive offsets (0 to 14), so the swarm drifts toward +x
                    // and +z.
                    target.setTarget(posx+world.rand.nextInt(15),(posy+(world.rand.nextInt(7)-updown)),posz+world.rand.nextInt(15));
                } else {
                    target.setTarget(posx+world.rand.nextInt(15)-world.rand.nextInt(15),(posy+(world.rand.nextInt(7)-updown)),posz+world.rand.nextInt(15)-world.rand.nextInt(15));
                }
                bid = world.getblock(dimension,(int)target.targetx,(int)target.targety,(int)target.targetz);
                if ((bid == 0) && (CanProbablySee(dimension,target.targetx,target.targety,target.targetz,(int)Math.sqrt((posx-target.targetx)*(posx-target.targetx)+(posz-target.targetz)*(posz-target.targetz)+(posy-target.targety)*(posy-target.targety))) == false)) bid = 1;
                keep_trying--;
                // Speed is re-rolled on each try to 0.38 to 0.53.
                myspeed = 0.38F+(world.rand.nextFloat()*0.15F);
            }
        }
        bid = world.getblock(dimension,(int)target.targetx,(int)target.targety,(int)target.targetz);
        // Fallback when the target is still inside a block: a spot 3 to 7 above.
        if (bid != 0) {
            target.setTarget(posx+(world.rand.nextInt(5)-world.rand.nextInt(5)),(posy+(world.rand.nextInt(5)+3)),posz+(world.rand.nextInt(5)-world.rand.nextInt(5)));
        }
        // then do physics type stuff
        float dy = (float)(target.targety-posy);
        motiony += 0.12F*deltaT;// always drift up a little
        // Steer vertically by a twentieth of the gap, capped at 0.2. A gap of 10 gives 0.5, capped
        // to 0.2.
        dy /= 20.0F;// then modify the y motion
        if (dy > 0.2F) dy = 0.2F;
        if (dy < -0.2F) dy = -0.2F;
        motiony += dy;
        if (motiony > 1.0F) motiony = 1.0F;// don't go too fast vertically
        if (motiony < -1.0F) motiony = -1.0F;

        float cdir = (float)Math.toRadians(rotation_yaw);// our current flying direction, as an angle
        float tdir = (float)Math.atan2(target.targetx-posx,target.targetz-posz);// the angle to our target position

        float ddiff = tdir - cdir;// the difference in radians between our direction and the correct direction
        // this bounds that difference to between -180 and 180 degrees, in radians
        while (ddiff > Math.PI) ddiff -= 2.0D*Math.PI;
        while (ddiff < -Math.PI) ddiff += 2.0D*Math.PI;

        // The gap is converted to degrees and one tenth of it is added to the turn rate each tick.
        rotation_yaw_motion += ddiff*180.0F/Math.PI/10.0D;// and adjust our yaw motion toward the correct yaw to reach the target

        float speedadjust = 1.0F;
        float effectspeed = getTotalEffect(1);// get speed effects
        // Speed effects above 1 multiply the speed and slow effects above 1 divide it.
        if (effectspeed > 1.0F) speedadjust *= effectspeed;
        effectspeed = getTotalEffect(2);// and slow effects
        if (effectspeed > 1.0F) speedadjust /= effectspeed;
        // then move toward the target
        motionx += (float)(myspeed*speedadjust*Math.sin(tdir)*deltaT);
        motionz += (float)(myspeed*speedadjust*Math.cos(tdir)*deltaT);

        // then update our pitch (use the y motion to scale toward looking where we're going)
        dy = motiony;
        Utils.SpawnDustAlongPath(this);
        float dx = (float)Math.sqrt(motionx*motionx+motionz*motionz);
        // Nose goes down when climbing and up when falling, scaled by half the vertical motion
        // against horizontal speed.
        float dz = (float)Math.atan2(-dy*0.5F,dx);
        rotation_pitch = (float)Math.toDegrees(dz);
    }

    @Override
    public void update(float deltaT) {
        if (world.isServer) {
            // Server only, about one tick in 2000.
            if (world.rand.nextInt(2000) == 1) {// occasionally drop bat scat
                Utils.doDropRand(world,0,OreSpawnMain.batscat.itemID, 0.5F, dimension, posx, posy, posz);
            }
            // Bats with IID 1 vanish at one chance in 1000 per update.
            if (getIID() == 1) {// bats with IID 1 occasionally vanish
                if (world.rand.nextInt(1000) == 1) {
                    deadflag = true;
                }
            }
        }
        super.update(deltaT);
    }

    public boolean isSuitableTarget(Entity e) {
        if (isIgnorable(e)) {
            return false;
        }
        if (OreSpawnUtils.isBat(e)) {
            return false;  // don't attack bats
        }
        if (e instanceof Player) {
            if (CanProbablySeeEntity(e)) return true;
        }
        // Aggressive mobs are targeted too, but only when they can probably be seen.
        if (e.temperament == 1) {
            if (CanProbablySeeEntity(e)) return true;
        }
        return false;
    }
            
    @Override
    public void doDeathDrops() {
        if (world.rand.nextInt(10) == 1) {
            Utils.doDropRand(world,0, OreSpawnMain.trophydiamondbat.itemID,1.0F, dimension, posx, posy, posz);
        }
        Utils.doDropRand(world,0, Items.deadbug.itemID,1.0F, dimension, posx, posy, posz);
        Utils.doDropRand(world,0, Items.diamond.itemID,1.0F, dimension, posx, posy, posz);
        Utils.doDropRand(world,0, Items.diamond.itemID,1.0F, dimension, posx, posy, posz);
        Utils.doDropRand(world,0, Items.furball.itemID,1.0F, dimension, posx, posy, posz);
    }

    public Texture getTexture() {
        if (texture == null) {
            texture = TextureMapper.getTexture("orespawnres/skins/DiamondBattexture.png");
        }
        return texture;
    }
}
