// Plain stand-in for the engine's per-player server thread: it remembers the last update sent to the client.
package dangerzone;

public class ServerThread {
	public int lastvar = -1;
	public float lastvalue = 0;

	public void sendVarFloatUpdate(int which, float value) {
		lastvar = which;
		lastvalue = value;
	}
}
