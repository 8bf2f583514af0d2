// Plain stand-in for the engine's dangerzone.blocks.Blocks: the block registry and the engine's own blocks that the mod names.
package dangerzone.blocks;

import java.util.ArrayList;
import java.util.List;

public class Blocks {
	// index 0 is air
	private static List<Block> blocks = new ArrayList<Block>(java.util.Collections.singletonList((Block) null));

	public static Block dirt = registerBlock(new Block("DangerZone:Dirt"));
	public static Block grassblock = registerBlock(new Block("DangerZone:Grass Block"));
	public static Block grass = registerBlock(plant(new Block("DangerZone:Grass")));
	public static Block flower_red = registerBlock(plant(new Block("DangerZone:Red Flower")));
	public static Block water = registerBlock(fluid(new Block("DangerZone:Water")));
	public static Block waterstatic = registerBlock(fluid(new Block("DangerZone:Still Water")));
	public static Block log = registerBlock(new Block("DangerZone:Wood"));
	public static Block leaves = registerBlock(new Block("DangerZone:Leaves"));

	public static Block registerBlock(Block b) {
		b.blockID = blocks.size();
		blocks.add(b);
		return b;
	}

	private static Block plant(Block b) {
		b.solid = false;
		return b;
	}

	private static Block fluid(Block b) {
		b.solid = false;
		b.liquid = true;
		return b;
	}

	private static Block get(int bid) {
		return (bid > 0 && bid < blocks.size()) ? blocks.get(bid) : null;
	}

	public static boolean isSolid(int bid) {
		return get(bid) != null && get(bid).solid;
	}

	public static boolean isLiquid(int bid) {
		return get(bid) != null && get(bid).liquid;
	}

	public static boolean isWood(int bid) {
		return bid == log.blockID;
	}

	public static boolean isLeaves(int bid) {
		return bid == leaves.blockID;
	}
}
