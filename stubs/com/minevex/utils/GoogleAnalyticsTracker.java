// Stand-in for the analytics service's tracker: keeps the property id and logs it; no network.
package com.minevex.utils;

import android.app.Application;
import android.util.Log;

public class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();
	public String propertyId;

	public static void init(Application application, String propertyId) {
		instance.propertyId = propertyId;
		Log.i("GoogleAnalyticsTracker", "init " + propertyId);
	}

}
