// Plain stand-in for an engine block: a name, the id the registry hands out, and whether it is solid or liquid.
package dangerzone.blocks;

public class Block {
	public String uniquename;
	public int blockID;
	public boolean solid = true;
	public boolean liquid = false;

	public Block(String uniquename) {
		this.uniquename = uniquename;
	}
}
