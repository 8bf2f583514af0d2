// Plain stand-in for the engine's dangerzone.items.ItemSword: an item with an attack strength and a number of uses.
package dangerzone.items;

public class ItemSword extends Item {
	public int burntime = 0;
	public float itemreach = 3.0f;
	public float itemwidth = 0.5f;

	public ItemSword(String un, String ud, int damage, int uses) {
		super(un, ud);
		attackstrength = damage;
		maxuses = uses;
		maxstack = 1;
	}
}
