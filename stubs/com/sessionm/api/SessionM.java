// Stand-in for the SessionM rewards service: writes each call to the log; no network.
package com.sessionm.api;

import android.app.Activity;
import android.util.Log;

public class SessionM {
	static final String TAG = "SessionM";
	private static final SessionM instance = new SessionM();

	public static SessionM getInstance() { return instance; }

	public void logAction(String action) { Log.i(TAG, "logAction " + action); }
	public void onActivityStart(Activity activity) { Log.i(TAG, "onActivityStart"); }
	public void onActivityResume(Activity activity) { Log.i(TAG, "onActivityResume"); }
	public void onActivityPause(Activity activity) { Log.i(TAG, "onActivityPause"); }
	public void onActivityStop(Activity activity) { Log.i(TAG, "onActivityStop"); }
}
