package OreSpawn.entities;

import dangerzone.entities.Entity;
import dangerzone.world.World;

/**
 * Large dragon whose head is a separate DargonHead entity that it makes itself.
 */
public class Dargon extends EntityLivingDragon {

	/**
	 * While this is null or dead, every server action tries to make a new head.
	 */
	Entity myhead = null;

	public Dargon(World w) {
		super(w);
		uniquename = "OreSpawn:Dargon";
		width = 10.0F;
		height = 10.0F;
	}

	@Override
	public void doEntityAction(float deltaT) {
		super.doEntityAction(deltaT);
		// On the server, a Dargon without a live head makes one, so the head has an owner to find.
		if (world.isServer && (myhead == null || myhead.deadflag)) {
			// The head appears 15 blocks above the body. createEntityByName gives null for an
			// unknown name, which the check below allows for.
			myhead = world.createEntityByName("OreSpawn:DargonHead", dimension, posx, posy + 15.0, posz);
			if (myhead != null) {
				myhead.init();
				world.spawnEntityInWorld(myhead);
			}
		}
	}
}
