// Plain stand-in for the engine's dangerzone.Effects: one effect of a type, an amount and a duration.
package dangerzone;

public class Effects {
	public int type;
	public float amount;
	public int duration;

	public Effects(int type, float amount, int duration) {
		this.type = type;
		this.amount = amount;
		this.duration = duration;
	}
}
