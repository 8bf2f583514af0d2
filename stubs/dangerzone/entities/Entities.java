// Plain stand-in for the engine's dangerzone.entities.Entities: the registry of entity types by unique name.
package dangerzone.entities;

import java.util.ArrayList;
import java.util.List;

import dangerzone.Player;
import dangerzone.rendering.ModelBase;
import dangerzone.world.World;

public class Entities {

	public static class Entry {
		public String uniquename;
		public Class<? extends Entity> type;
		public ModelBase model;
	}

	public static List<Entry> entities = new ArrayList<Entry>();

	static {
		registerEntity(Player.class, "DangerZone:Player", null);
		registerEntity(Rat.class, "DangerZone:Rat", null);
		registerEntity(Cockroach.class, "DangerZone:Cockroach", null);
	}

	/**
	 * Registering a name again replaces its entry.
	 */
	public static void registerEntity(Class<? extends Entity> type, String uniquename, ModelBase model) {
		Entry en = find(uniquename);
		if (en == null) {
			en = new Entry();
			entities.add(en);
		}
		en.uniquename = uniquename;
		en.type = type;
		en.model = model;
	}

	public static Entry find(String uniquename) {
		for (Entry en : entities) {
			if (en.uniquename.equals(uniquename)) return en;
		}
		return null;
	}

	/**
	 * A new entity of the registered type, built with its (World) constructor; null for an unknown name.
	 */
	public static Entity spawnEntityByName(String uniquename, World w) {
		Entry en = find(uniquename);
		if (en == null) return null;
		try {
			return en.type.getConstructor(World.class).newInstance(w);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
