// Plain stand-in for the engine's server: it holds the entities of the server world.
package dangerzone;

import dangerzone.entities.Entity;
import dangerzone.entities.EntityManager;

public class Server {
	public EntityManager entityManager = new EntityManager();

	public Player findNearestPlayer(Entity from) {
		Player best = null;
		for (Entity e : entityManager.entities) {
			if (e instanceof Player && e.dimension == from.dimension) {
				if (best == null || from.getDistanceFromEntity(e) < from.getDistanceFromEntity(best)) best = (Player) e;
			}
		}
		return best;
	}
}
