// Plain stand-in for the engine's dangerzone.items.Item: item properties and the hooks the engine calls on a held item.
package dangerzone.items;

import dangerzone.InventoryContainer;
import dangerzone.Player;
import dangerzone.entities.Entity;
import dangerzone.rendering.WorldRenderer;

/**
 * Holds an item's names, id and default settings. Every hook here ignores its arguments, and the
 * click hooks return false.
 */
public class Item {
	public String uniquename;
	public String uniquedescription;
	public int itemID;
	public int attackstrength = 1;
	public int maxstack = 64;
	public int maxuses = 0;
	public int menu = 0;
	public boolean flipped = false;
	// placement in a VR hand
	public float xoff, yoff, zoff, pitch_off, yaw_off, roll_off;

	public Item(String un, String ud) {
		uniquename = un;
		uniquedescription = ud;
	}

	public boolean onRightClick(Entity holder, Entity clickedon, InventoryContainer ic) {
		return false;
	}

	public boolean onLeftClick(Entity holder, Entity clickedon, InventoryContainer ic) {
		return false;
	}

	public boolean rightClickOnBlock(Player holder, int dimension, int x, int y, int z, int side) {
		return false;
	}

	public void leftClickOnBlock(Player holder, int dimension, int x, int y, int z, int side) {
	}

	public void onCrafted(Player p, InventoryContainer ic) {
	}

	public void inUseTick(Entity holder, InventoryContainer ic, int invindex) {
	}

	public void renderMeHeld(WorldRenderer wr, Entity holder, InventoryContainer ic, boolean isdisplay) {
	}

	public void vr_hit_something(Entity e, int bid) {
	}
}
