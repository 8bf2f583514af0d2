// Plain stand-in for the engine's dangerzone.InventoryContainer: an item, a count and its attributes.
package dangerzone;

import java.util.ArrayList;
import java.util.List;

import dangerzone.items.Item;

public class InventoryContainer {
	public Item item;
	public int count;
	public List<int[]> attributes = null;

	public InventoryContainer(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item getItem() {
		return item;
	}

	public void addAttribute(int type, int value) {
		if (attributes == null) attributes = new ArrayList<int[]>();
		attributes.add(new int[] { type, value });
	}
}
