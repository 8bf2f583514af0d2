// The README's example: the host's part, as the engine would do it. It builds a small server world,
// starts the mod, spawns one of each of its creatures near a player and runs them for 200 ticks.
import java.util.ArrayList;

import OreSpawn.OreSpawnMain;

import dangerzone.DangerZone;
import dangerzone.Player;
import dangerzone.blocks.Blocks;
import dangerzone.entities.Entities;
import dangerzone.entities.Entity;
import dangerzone.world.World;

public class Example {

	public static void main(String[] args) {
		World world = new World(true);
		world.rand.setSeed(1);
		// ground, some water, and a tree
		for (int x = -20; x <= 20; x++) {
			for (int z = -20; z <= 20; z++) {
				world.setblockWithPerm(null, 0, x, 63, z, Blocks.dirt.blockID);
				world.setblockWithPerm(null, 0, x, 64, z, (x > 10 && z > 10) ? Blocks.water.blockID : Blocks.grassblock.blockID);
			}
		}
		for (int y = 65; y <= 69; y++) world.setblockWithPerm(null, 0, 6, y, -6, Blocks.log.blockID);
		for (int x = 4; x <= 8; x++) {
			for (int z = -8; z <= -4; z++) world.setblockWithPerm(null, 0, x, 70, z, Blocks.leaves.blockID);
		}
		Player player = new Player(world, "Player1");
		player.posy = 65;
		world.spawnEntityInWorld(player);
		DangerZone.player = player;

		OreSpawnMain.registerThings();

		for (Entities.Entry en : Entities.entities) {
			if (!en.uniquename.startsWith("OreSpawn:")) continue;
			Entity e = world.createEntityByName(en.uniquename, 0, world.rand.nextInt(17) - 8 + 0.5, 65, world.rand.nextInt(17) - 8 + 0.5);
			e.init();
			world.spawnEntityInWorld(e);
		}

		for (int tick = 0; tick < 200; tick++) {
			for (Entity e : new ArrayList<Entity>(DangerZone.server.entityManager.entities)) {
				if (!e.deadflag) e.update(1.0f);
			}
			for (Entity e : new ArrayList<Entity>(DangerZone.server.entityManager.entities)) {
				if (e.deadflag) DangerZone.server.entityManager.entities.remove(e);
			}
		}

		for (Entity e : DangerZone.server.entityManager.entities) {
			System.out.printf("%-28s at %8.1f %8.1f %8.1f  health %6.1f%n", e.uniquename, e.posx, e.posy, e.posz, e.getHealth());
		}
		System.out.println("sounds: " + world.sounds.size() + ", particles: " + world.particles.size() + ", drops: " + world.drops.size());
	}
}
