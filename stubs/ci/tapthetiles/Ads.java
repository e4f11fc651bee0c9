// Stand-in for the ad network client: it keeps what MainActivity hands it and whether its
// refresh timer runs, and reaches no network.
package ci.tapthetiles;

public class Ads {
	private static final Ads instance = new Ads();
	public static String AppUserAgent, IMEI, gaid;
	boolean timerRunning;

	public static Ads getInstance() {
		return instance;
	}

	public void startTimer() {
		timerRunning = true;
	}

	public void stopTimer() {
		timerRunning = false;
	}
}
