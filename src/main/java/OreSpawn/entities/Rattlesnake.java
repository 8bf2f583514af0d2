/*
 * Defines a small daytime snake mob that hunts visible players and entities with temperament 1.
 * Its attack applies a timed effect to the victim before the normal attack runs, and it despawns
 * at night. When it dies it drops string and sometimes a trophy, followed by the parent class's
 * drops.
 */
package OreSpawn.entities;

import OreSpawn.OreSpawnMain;

import dangerzone.Effects;
import dangerzone.Player;
import dangerzone.Utils;
import dangerzone.entities.Entity;
import dangerzone.entities.EntityLiving;
import dangerzone.items.Items;
import dangerzone.rendering.TextureMapper;
import dangerzone.world.World;

import slick.Texture;

public class Rattlesnake extends EntityLiving {

	public Rattlesnake(World w) {
		super(w);
		maxrenderdist = 110;
		height = 0.33f;
		width = 0.58f;
		uniquename = "OreSpawn:Rattlesnake";
		moveSpeed = 0.3f;
		setMaxHealth(15);
		setHealth(15);
		setDefense(2.0f);
		setAttackDamage(3f);
		searchDistance = 16f;
		attackRange = 1.5f;
		movefrequency = 35;
		setExperience(49);
		canSwim = false;
		daytimespawn = true;
		daytimedespawn = false;
		nighttimespawn = false;
		nighttimedespawn = true;
		temperament = 1;
		enable_hostile = true;
		tower_defense_enable = true;
	}

	@Override
	public void doAttack(Entity victim) {
		// Builds the effect from these fixed arguments and adds it to the victim before
		// super.doAttack runs, so every bite carries it.
		Effects ef = new Effects(6, 0.15f, 100);
		victim.addEffectFromServer(ef);
		super.doAttack(victim);
	}

	public String getLivingSound() {
		if (world.rand.nextBoolean()) {
			return "OreSpawn:Rattlesnake1";
		} else {
			return "OreSpawn:Rattlesnake2";
		}
	}

	public String getHurtSound() {
		return "OreSpawn:Rattlesnake_hit";
	}

	public String getDeathSound() {
		return "OreSpawn:Rattlesnake_death";
	}

	@Override
	public void doDeathDrops() {
		int howmany;

		howmany = 1 + world.rand.nextInt(4);
		howmany = 1 + world.rand.nextInt(4);
		// Drops 1 to 4 pieces of string, each scattered with a spread of 2.0.
		for (int i = 0; i < howmany; i++) {
			Utils.doDropRand(world, 0, Items.string.itemID, 2.0f, dimension, posx, posy, posz);
		}

		// nextInt(5) == 1 gives the trophy a 1 in 5 chance.
		if (world.rand.nextInt(5) == 1) {
			Utils.doDropRand(world, 0, OreSpawnMain.trophyrattlesnake.itemID, 1.0f, dimension, posx, posy, posz);
		}

		super.doDeathDrops();

	}

	public boolean isSuitableTarget(Entity e) {
		if (isIgnorable(e)) {
			return false;
		}
		// Other rattlesnakes are never targeted. Entities with temperament 1 and players qualify
		// only when CanProbablySeeEntity finds them.
		if (e instanceof Rattlesnake) {
			return false;
		}
		if (e.temperament == 1) {
			if (CanProbablySeeEntity(e)) {
				return true;
			}
		}
		if ((e instanceof Player) && CanProbablySeeEntity(e)) {
			return true;
		}
		return false;
	}

	public Texture getTexture() {
		if(texture == null){
			// Loads the texture once on first use and returns the cached one after that.
			texture = TextureMapper.getTexture("orespawnres/skins/RattleSnaketexture.png");
		}
		return texture;
	}

}
