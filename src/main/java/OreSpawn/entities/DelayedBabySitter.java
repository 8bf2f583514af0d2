/*
 * Holds still as a countdown marker. On the server it then places a BabySitter on nearby open
 * ground, hands it the stored killed_baby reference and removes itself. The count lives in entity
 * variable 22 and rises by one each call until a spawn succeeds.
 */
package OreSpawn.entities;

import dangerzone.entities.Entity;
import dangerzone.world.World;

public class DelayedBabySitter extends Entity {
    
    /**
     * Passed unchanged to the BabySitter this entity spawns.
     */
    Entity killed_baby = null;
    
    public DelayedBabySitter(World w) {
        super(w);
        uniquename = "OreSpawn:DelayedBabySitter";
        setAttackDamage(0.0F);
        canthitme = true;
        takesFallDamage = false;
        ignoreCollisions = true;
        canBreateUnderWater = true;
        setCanDespawn(false);
    }

    public void doEntityAction(float deltaT) {
        motionz = 0.0F;// enforce a stationary position
        motiony = 0.0F;
        motionx = 0.0F;
        if (world.isServer == false) {
            return;
        }
        int count = getVarInt(22);
        // Once the count passes 150, each call makes up to 20 placement attempts; if all of them
        // fail, the count keeps rising and the search runs again on the next call.
        if (count > 150) {
            int tries = 20;
            int dist = 10;
            while (tries > 0) {
                tries--;
                float py = (int)posy;
                // Subtracting two nextInt(10) values gives an offset from -9 to 9 blocks on each
                // horizontal axis.
                float px = (int)(posx+(world.rand.nextInt(dist)-world.rand.nextInt(dist)));
                float pz = (int)(posz+(world.rand.nextInt(dist)-world.rand.nextInt(dist)));
                // Scans from 4 below to 5 above the current height for an empty block (id 0) that
                // sits on a non-empty one, then spawns at the center of that block.
                for (int i=-4;i<=5;i++) {
                    int bid = world.getblock(dimension,(int)px,(int)py+i,(int)pz);
                    if (bid == 0) {
                        bid = world.getblock(dimension,(int)px,(int)py+i-1,(int)pz);
                        if (bid != 0) {
                            px += 0.5F;
                            pz += 0.5F;
                            py += i;
                            tries = 0;
                            BabySitter sc = (BabySitter)world.createEntityByName("OreSpawn:BabySitter", dimension, px, py, pz);
                            if (sc != null) {
                                sc.init();
                                sc.killed_baby = killed_baby;
                                world.spawnEntityInWorld(sc);
                                deadflag = true;
                                return;
                            }
                        }
                    }
                }
            }
        }
        setVarInt(22,count+1);
    }
}
