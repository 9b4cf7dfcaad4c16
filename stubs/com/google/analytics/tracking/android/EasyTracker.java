// Stand-in for the analytics service's activity tracker: writes each call to the log; no network.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
	private static final EasyTracker instance = new EasyTracker();

	public static EasyTracker getInstance(Context context) { return instance; }

	public void activityStart(Activity activity) { Log.i("EasyTracker", "activityStart"); }
	public void activityStop(Activity activity) { Log.i("EasyTracker", "activityStop"); }
}
