// Stand-in for the youmi ad SDK, which is not rebuilt here: there is no ad service to sign in to.
package net.youmi.android;

public class AdManager {

	public static void init(String appId, String appSecret, int refreshInterval, boolean testMode) {
	}
}
