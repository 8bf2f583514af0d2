// Plain stand-in for the engine's dangerzone.Player: a named player with a hotbar.
package dangerzone;

import dangerzone.entities.EntityLiving;
import dangerzone.world.World;

public class Player extends EntityLiving {
	public InventoryContainer[] hotbar = new InventoryContainer[10];
	public int hotbarindex = 0;
	public ServerThread server_thread = new ServerThread();

	public Player(World w) {
		this(w, null);
	}

	public Player(World w, String name) {
		super(w);
		uniquename = "DangerZone:Player";
		petname = name;
		width = 0.6f;
		height = 1.8f;
		setMaxHealth(20);
		setHealth(20);
	}

	public InventoryContainer getHotbar(int i) {
		return hotbar[i];
	}

	public int gethotbarindex() {
		return hotbarindex;
	}
}
