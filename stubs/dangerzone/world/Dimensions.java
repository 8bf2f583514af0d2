// Plain stand-in for the engine's dangerzone.world.Dimensions: the dimension registry.
package dangerzone.world;

public class Dimensions {
	private static int nextid = 0;
	public static Dimension overworlddimension = registerDimension(new Dimension("DangerZone:Overworld"));

	public static Dimension registerDimension(Dimension d) {
		d.dimensionID = nextid++;
		return d;
	}
}
