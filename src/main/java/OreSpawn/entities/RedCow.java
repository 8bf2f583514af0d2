/*
 * Defines a persistent grazing cow mob. It searches for grass to eat, breeds, and stays near other
 * red cows. The parent class drives it through hooks: isFoodBlock picks what to graze,
 * doEatFoodAction wears that block down, isBreedingFoodForMe adds crystal apples as breeding food,
 * and isBuddy groups any two RedCows. doEntityAction sets how often a buddy is searched for, based
 * on age, before the parent logic runs.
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

public class RedCow extends EntityLiving {

	public RedCow(World w) {
		super(w);
		maxrenderdist = 150;
		height = 1.45f;
		width = 0.9f;
		uniquename = "OreSpawn:RedCow";

		moveSpeed = 0.25f;
		setMaxHealth(30);
		setHealth(30);
		setDefense(1.0f);
		setAttackDamage(5f);

		movefrequency = 55;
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
		enable_buddy = true;
		findbuddydistance = 25;
		findbuddyfrequency = 25;
	}

	@Override
	public void doEntityAction(float deltaT) {
		// This overrides the constructor's value of 25 on every tick. Babies look for a buddy
		// every 10 and adults every 35, so calves stay closer to the herd.
		if (isBaby()) {
			findbuddyfrequency = 10;
		} else {
			findbuddyfrequency = 35;
		}
		super.doEntityAction(deltaT);
	}

	public boolean isBuddy(Entity e) {
		if (e instanceof RedCow) {
			return true;
		}
		return false;
	}

	/**
	 * Crystal apples are accepted for breeding in addition to anything isFoodForMe accepts.
	 */
	public boolean isBreedingFoodForMe(int bid, int iid) {
		if (iid == OreSpawnMain.crystalapple.itemID) {
			return true;
		}
		if (isFoodForMe(bid, iid)) {
			return true;
		}
		return false;
	}

	public boolean isFoodBlock(int bid) {
		if ((bid == Blocks.grass.blockID)
				|| (bid == Blocks.grassblock.blockID)) {
			return true;
		}
		return false;
	}

	@Override
	public void doEatFoodAction(int d, int x, int y, int z) {
		if (world.rand.nextInt(4) == 1) {
			playburp();
		}
		int bid = world.getblock(d, x, y, z);
		// Eating plain grass clears the block to 0. Any other eaten block, including the grass
		// block, turns into dirt.
		if (bid == Blocks.grass.blockID) {
			world.setblockandmetaWithPerm(this, d, x, y, z, 0, 0);
		} else {
			world.setblockandmetaWithPerm(this, d, x, y, z,
					Blocks.dirt.blockID, 0);
		}
	}

	public String getLivingSound() {
		// Returns null, meaning silence, two thirds of the time. Otherwise each of moo1 to moo8
		// has a 1 in 9 chance. The last ninth splits 1 in 5 for moo99, which is 1/3 × 1/9 × 1/5 =
		// 1/135 of all calls, and moo9 for the rest.
		if (world.rand.nextInt(3) != 1) {
			return null;
		}
		int which = world.rand.nextInt(9);
		if (which == 0) {
			return ("OreSpawn:cowmoo1");
		}
		if (which == 1) {
			return ("OreSpawn:cowmoo2");
		}
		if (which == 2) {
			return ("OreSpawn:cowmoo3");
		}
		if (which == 3) {
			return ("OreSpawn:cowmoo4");
		}
		if (which == 4) {
			return ("OreSpawn:cowmoo5");
		}
		if (which == 5) {
			return ("OreSpawn:cowmoo6");
		}
		if (which == 6) {
			return ("OreSpawn:cowmoo7");
		}
		if (which == 7) {
			return ("OreSpawn:cowmoo8");
		}
		which = world.rand.nextInt(5);
		if (which == 1) {
			return ("OreSpawn:cowmoo99");
		}
		return ("OreSpawn:cowmoo9");
	}

	public String getHurtSound() {
		return "OreSpawn:duck_hurt";
	}

	public String getDeathSound() {
		return "OreSpawn:duck_hurt";
	}

	@Override
	public void doDeathDrops() {
		// Drops 3 to 6 meat and 1 to 3 apples. The trophy drops with a 1 in 10 chance, and then
		// the parent class's drops follow.
		int howmany = 3 + world.rand.nextInt(4);
		for (int i = 0; i < howmany; i++) {
			Utils.doDropRand(world, 0, Items.moosemeat.itemID, 3.0f,
					dimension, posx, posy, posz);
		}
		howmany = 1 + world.rand.nextInt(3);
		for (int i = 0; i < howmany; i++) {
			Utils.doDropRand(world, 0, Items.apple.itemID, 2.0f, dimension,
					posx, posy, posz);
		}
		if (world.rand.nextInt(10) == 1) {
			Utils.doDropRand(world, 0, OreSpawnMain.trophyredcow.itemID, 1f,
					dimension, posx, posy, posz);
		}
		super.doDeathDrops();
	}

	public Texture getTexture() {
		if(texture == null){
			// Loads the texture once on first use and returns the cached one after that.
			texture = TextureMapper.getTexture("orespawnres/skins/red_cow.png");
		}
		return texture;
	}
}
