// Plain stand-in for the engine's dangerzone.items.Items: the item registry and the engine's own items that the mod names.
package dangerzone.items;

/**
 * Static items take ids 1, 2, 3 and on in field order as the class loads, and registerItem returns
 * its argument.
 */
public class Items {
	private static int nextid = 1;

	public static Item apple = registerItem(new Item("DangerZone:Apple", "Apple"));
	public static Item deadbug = registerItem(new Item("DangerZone:Dead Bug", "Dead Bug"));
	public static Item diamond = registerItem(new Item("DangerZone:Diamond", "Diamond"));
	public static Item feather = registerItem(new Item("DangerZone:Feather", "Feather"));
	public static Item fishmeat = registerItem(new Item("DangerZone:Fish Meat", "Fish Meat"));
	public static Item furball = registerItem(new Item("DangerZone:Fur Ball", "Fur Ball"));
	public static Item goosemeat = registerItem(new Item("DangerZone:Goose Meat", "Goose Meat"));
	public static Item moosebone = registerItem(new Item("DangerZone:Moose Bone", "Moose Bone"));
	public static Item moosemeat = registerItem(new Item("DangerZone:Moose Meat", "Moose Meat"));
	public static Item ostrichmeat = registerItem(new Item("DangerZone:Ostrich Meat", "Ostrich Meat"));
	public static Item string = registerItem(new Item("DangerZone:String", "String"));

	public static Item registerItem(Item it) {
		it.itemID = nextid++;
		return it;
	}
}
