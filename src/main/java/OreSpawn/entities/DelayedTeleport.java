/*
 * Holds still while counting server-side calls in entity variable 22. Once the count passes 150,
 * it sends the nearest player to OreSpawnMain.krakenkingdimension at the player's current
 * coordinates, with smoke and a teleport sound at the departure point. It then removes itself
 * whether or not a player was found.
 */
package OreSpawn.entities;

import OreSpawn.OreSpawnMain;

import dangerzone.DangerZone;
import dangerzone.Player;
import dangerzone.Utils;
import dangerzone.entities.Entity;
import dangerzone.world.World;

public class DelayedTeleport extends Entity {
    
    public DelayedTeleport(World w) {
        super(w);
        uniquename = "OreSpawn:DelayedTeleport";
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
        // Clients only zero the motion; the countdown and the teleport run on the server alone.
        if (world.isServer == false) {
            return;
        }
        int count = getVarInt(22);
        if (count > 150) {
            Player pl = DangerZone.server.findNearestPlayer(this);
            if (pl != null) {
                int id = OreSpawnMain.krakenkingdimension.dimensionID;
                // Smoke is spawned at three heights: the player's feet and one and two blocks
                // above.
                for (int j=0;j<3;j++) {
                    Utils.spawnParticlesFromServer(world,"DangerZone:ParticleSmoke",12,dimension,pl.posx,pl.posy+j,pl.posz);
                }
                // nextInt(3) picks one of the three teleport sounds with equal odds.
                int which = world.rand.nextInt(3);
                if (which == 0) world.playSound("DangerZone:teleport1",dimension,pl.posx,pl.posy,pl.posz,0.75F,1.0F);
                if (which == 1) world.playSound("DangerZone:teleport2",dimension,pl.posx,pl.posy,pl.posz,0.75F,1.0F);
                if (which == 2) world.playSound("DangerZone:teleport3",dimension,pl.posx,pl.posy,pl.posz,0.75F,1.0F);
                Utils.doTeleport(pl,id,pl.posx,pl.posy,pl.posz);
            }
            deadflag = true;
            return;
        }
        setVarInt(22,count+1);
    }
}
