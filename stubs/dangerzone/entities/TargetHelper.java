// Plain stand-in for the engine's dangerzone.entities.TargetHelper: a goal point, maybe on an entity.
package dangerzone.entities;

public class TargetHelper {
	public Entity ent = null;
	public double targetx, targety, targetz;

	public TargetHelper(double x, double y, double z) {
		setTarget(x, y, z);
	}

	public TargetHelper(Entity e, double x, double y, double z) {
		this(x, y, z);
		ent = e;
	}

	public void setTarget(double x, double y, double z) {
		targetx = x;
		targety = y;
		targetz = z;
	}

	public double getDistanceToTarget(double x, double y, double z) {
		return Math.sqrt((targetx - x) * (targetx - x) + (targety - y) * (targety - y) + (targetz - z) * (targetz - z));
	}
}
