/*
 * Stand-in for the engine's licence key generator (see README, "Stand-ins").
 * The licence key can't be known here and none is made: a "Key:" billing answer never registers.
 */
package android.engine;

public class KeyGenerator {

	public String genereateKeyL(String imei, int offset) {
		return null;
	}
}
