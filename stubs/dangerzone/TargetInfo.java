// Plain stand-in for the engine's dangerzone.TargetInfo: where the VR weapon hand is and where it points.
package dangerzone;

public class TargetInfo {
	public double real_posx, real_posy, real_posz;
	public float dx_50, dy_50, dz_50;

	// The engine works the direction out from the hand and torso; here the host sets it.
	public void calc_50() {
	}
}
