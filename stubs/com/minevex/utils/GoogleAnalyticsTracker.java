// Stand-in for the analytics service's tracker: logs the property id it is given; no network.
package com.minevex.utils;

import android.app.Application;
import android.util.Log;

public class GoogleAnalyticsTracker {
	public static void init(Application application, String propertyId) {
		Log.i("GoogleAnalyticsTracker", "init " + propertyId);
	}
}
