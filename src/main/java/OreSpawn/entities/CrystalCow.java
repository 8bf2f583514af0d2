/*
 * Defines a milkable, breedable cow that grazes on grass-type blocks, pairs calves with adults of
 * its own kind, and on death drops meat, crystal apples and sometimes a trophy. The constructor
 * sets the values the base living-entity logic reads. Each tick doEntityAction switches
 * buddy-seeking on or off before handing control to that base logic. The base logic calls back
 * into isBuddy, the food checks and doEatFoodAction.
 */
package OreSpawn.entities;

import OreSpawn.OreSpawnMain;

import dangerzone.Utils;
import dangerzone.blocks.Blocks;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.items.Items;
import dangerzone.rendering.TextureMapper;
import dangerzone.world.World;

import slick.Texture;

public class CrystalCow extends EntityLiving {
    
    public CrystalCow(World w) {
        super(w);
        maxrenderdist = 150;
        height = 1.45F;
        width = 0.9F;
        uniquename = "OreSpawn:CrystalCow";
        moveSpeed = 0.25F;  // relatively fast
        setMaxHealth(30.0F);
        setHealth(30.0F);
        setDefense(1.0F);
        setAttackDamage(5.0F);
        movefrequency = 55;  // but it does move less often
        setExperience(45);
        canSwim = true;
        setCanDespawn(false);
        enable_findfoodblock = true;
        foodblockfreq = 60;
        foodblockdistxz = 13;
        foodblockdisty = 3;
        foodblockdisteat = 12;
        foodblockheal = 5;
        enableBreeding(10);
        isMilkable = true;
        findbuddydistance = 16;
        findbuddyfrequency = 5;
    }
    
    @Override
    public void doEntityAction(float deltaT) {
        // Recomputed every tick, so buddy-seeking is on only while this cow is a baby and switches
        // off once it grows up; combined with isBuddy, calves follow adult crystal cows.
        enable_buddy = enable_buddy_nearest = isBaby();
        super.doEntityAction(deltaT);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////  Overrided functions  ///////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public boolean isBuddy(Entity e) {
        // Any entity that is not a CrystalCow falls through to false, and so does a baby
        // CrystalCow, so a calf never pairs with another calf.
        if (e instanceof CrystalCow) {
            if (!e.isBaby()) return true;  // only buddy to adults
        }
        return false;
    }
    public boolean isBreedingFoodForMe(int bid,int iid) {
        if (iid == OreSpawnMain.crystalapple.itemID) return true;// crystal apples are breeding food
        if (isFoodForMe(bid,iid)) return true;// but also accept regular food
        return false;
    }
    /**
     * Accepts the two plain grass blocks and crystal grass; doEatFoodAction then turns whichever
     * one was eaten into something this check rejects.
     */
    public boolean isFoodBlock(int bid) {
        if (bid == Blocks.grass.blockID) return true;
        if (bid == Blocks.grassblock.blockID) return true;
        if (bid == OreSpawnMain.crystalgrass.blockID) return true;
        return false;
    }
    @Override
    public void doEatFoodAction(int d, int x, int y, int z) {
        // The burp is a 1 in 4 chance, independent of which block is eaten.
        if (world.rand.nextInt(4) == 1) playburp();
        int bid = world.getblock(d,x,y,z);
        if (bid == Blocks.grass.blockID) {// destroy the grass block without drops
            world.setblockandmetaWithPerm(this, d, x, y, z, 0, 0);
        } else if (bid == OreSpawnMain.crystalgrass.blockID) {// destroy the crystal grass block and replace with stone
            world.setblockandmetaWithPerm(this, d, x, y, z, OreSpawnMain.crystalstone.blockID, 0);
        } else {
            // Any other eaten block, such as Blocks.grassblock, becomes dirt, which isFoodBlock
            // does not accept, so the spot cannot be grazed again.
            world.setblockandmetaWithPerm(this, d, x, y, z, Blocks.dirt.blockID, 0);
        }
    }

    public String getLivingSound() {
        // Two calls in three return null, meaning no sound. Otherwise each of the nine branches
        // has a 1 in 9 chance, and the last one splits again, so cowmoo99 comes up about once in
        // 3*9*5 = 135 calls.
        if (world.rand.nextInt(3) != 1) return null;// only make sound occasionally
        int which = world.rand.nextInt(9);
        if (which == 0) return "OreSpawn:cowmoo1";
        else if (which == 1) return "OreSpawn:cowmoo2";
        else if (which == 2) return "OreSpawn:cowmoo3";
        else if (which == 3) return "OreSpawn:cowmoo4";
        else if (which == 4) return "OreSpawn:cowmoo5";
        else if (which == 5) return "OreSpawn:cowmoo6";
        else if (which == 6) return "OreSpawn:cowmoo7";
        else if (which == 7) return "OreSpawn:cowmoo8";
        else {
            which = world.rand.nextInt(5);
            if (which == 1) return "OreSpawn:cowmoo99";// rarely heard
            return "OreSpawn:cowmoo9";
        }
    }
    /**
     * Hurt and death share one sound.
     */
    public String getHurtSound() {
        return "OreSpawn:duck_hurt";
    }
    public String getDeathSound() {
        return "OreSpawn:duck_hurt";
    }
    @Override
    public void doDeathDrops() {
        int howmany=3+ world.rand.nextInt(4);// 3-6
        int i;
        for (i=0; i<howmany; i++) {
            Utils.doDropRand(world,0, Items.moosemeat.itemID,3.0F, dimension, posx, posy, posz);
        }
        howmany=1+ world.rand.nextInt(3);// 1-3
        for (i=0; i<howmany; i++) {
            Utils.doDropRand(world,0, OreSpawnMain.crystalapple.itemID,2.0F, dimension, posx, posy, posz);
        }
        // nextInt(10) lands on 1 for one value in ten, so the trophy drops one death in ten.
        if (world.rand.nextInt(10) == 1) {
            Utils.doDropRand(world,0, OreSpawnMain.trophycrystalcow.itemID,1.0F, dimension, posx, posy, posz); 
        }
        // Base-class drops are added after the cow's own drops.
        super.doDeathDrops();
    }

    public Texture getTexture() {
        // The texture is loaded on the first call and kept in the texture field for all later
        // calls.
        if (texture == null) {
            texture = TextureMapper.getTexture("orespawnres/skins/CrystalCowtexture.png");
        }
        return texture;
    }

}
