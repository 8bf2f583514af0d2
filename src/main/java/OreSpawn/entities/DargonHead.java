/*
 * Serves as a separate head for a Dargon. Each tick it searches within 50 units for the Dargon
 * whose myhead field points back at it. It then places itself 15 units above that body and out in
 * front along its yaw, and flags itself dead if no such body is found. Hits on the head are passed
 * to that Dargon instead of being taken here.
 */
package OreSpawn.entities;

import dangerzone.DangerZone;
import dangerzone.entities.Entity;
import dangerzone.world.World;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import slick.Texture;

public class DargonHead extends EntityLivingDragon {
    
    /**
     * Owning body, set by doEntityAction and read by doAttackFrom.
     */
    Dargon ourking = null;
    
    public DargonHead(World w) {
        super(w);
        width = 20.0F;
        height = 10.0F;
        uniquename = "OreSpawn:DargonHead";
        takesFallDamage = false;
        setMaxHealth(10.0F);
        setHealth(10.0F);
        ignoreCollisions = true;
        temperament = 1; // always aggressive
        daytimespawn = false;
        daytimedespawn = false;
        nighttimespawn = false;
        nighttimedespawn = false;
        tower_defense_enable = false;
    }
    
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void doAttackFrom(Entity e,int dt,float df) {
        // Until a search has succeeded, ourking is null and the hit is simply dropped.
        if (ourking != null) {
            ourking.doAttackFrom(e,dt,df);
        }
    }

    @Override
    public void doEntityAction(float deltaT) {
        // find our king
        boolean found = false;
        List<Entity> nearby_list = DangerZone.server.entityManager.findEntitiesInRange(50.0F,dimension,posx,posy,posz);
        if ((nearby_list != null) && (!nearby_list.isEmpty())) {
            Entity e = null;
            Collections.sort(nearby_list, TargetSorter);
            ListIterator<Entity> li = nearby_list.listIterator();
            while (li.hasNext()) {
                e = li.next();
                if (e instanceof Dargon) {
                    ourking = (Dargon)e;
                    // A Dargon whose head is a different entity is skipped, so several Dargons
                    // near each other do not claim one another's heads.
                    if (ourking.myhead != this) {
                        ourking = null;
                    } else {
                        found = true;
                        break;
                    }
                }
            }
        }
        if (found == false) deadflag = true;
        else {
            posy = ourking.posy + 15.0;
            // The offset is 1.5 times the body width along the yaw direction; at yaw 0, sin is 0
            // and cos is 1, so a body 20 wide puts the head 30 units along +z.
            posx = ourking.posx + (float)Math.sin(Math.toRadians(ourking.rotation_yaw))*(ourking.getWidth()*3.0F/2.0F);
            posz = ourking.posz + (float)Math.cos(Math.toRadians(ourking.rotation_yaw))*(ourking.getWidth()*3.0F/2.0F);
        }
    }

    public Texture getTexture() {
        return null;
    }

}
