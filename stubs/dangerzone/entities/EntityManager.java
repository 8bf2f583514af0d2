// Plain stand-in for the engine's entity manager: the list of the server's entities and look-ups in it.
package dangerzone.entities;

import java.util.ArrayList;
import java.util.List;

public class EntityManager {
	public List<Entity> entities = new ArrayList<Entity>();

	public List<Entity> findEntitiesInRange(float range, int dimension, double x, double y, double z) {
		List<Entity> found = new ArrayList<Entity>();
		for (Entity e : entities) {
			if (e.dimension == dimension && Math.sqrt((e.posx - x) * (e.posx - x) + (e.posy - y) * (e.posy - y) + (e.posz - z) * (e.posz - z)) <= range) found.add(e);
		}
		return found;
	}

	public Entity findPlayerByName(String name) {
		for (Entity e : entities) {
			if (e instanceof dangerzone.Player && name != null && name.equals(e.getPetName())) return e;
		}
		return null;
	}
}
