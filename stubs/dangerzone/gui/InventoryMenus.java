// Plain stand-in for the engine's dangerzone.gui.InventoryMenus: the menu an item is listed in.
package dangerzone.gui;

public class InventoryMenus {
	public static final int HARDWARE = 3;
}
