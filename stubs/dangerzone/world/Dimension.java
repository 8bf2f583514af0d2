// Plain stand-in for an engine dimension: a name and the id the registry hands out.
package dangerzone.world;

public class Dimension {
	public String uniquename;
	public int dimensionID;

	public Dimension(String uniquename) {
		this.uniquename = uniquename;
	}
}
