package ci.tapthetiles;

import android.content.Context;

public class Defaultdata {
	public static String defaultUrl, RateUrl;

	/**
	 * Both links lead to this app's page in the app store.
	 */
	public static void store(Context context) {
		defaultUrl = "market://details?id=" + context.getPackageName();
		RateUrl = defaultUrl;
	}
}
