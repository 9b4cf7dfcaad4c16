// Stand-in for the ad service's helper: keeps what it is given and writes what it is asked to do
// to the log. It shows no ads and uses no network.
package com.minevex.libads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

public class TwoMultiBannersAndInterstitialGeneric {
	static final String TAG = "Ads";

	public String amazonId, googleBannerId, googleBannerId2, googleInterstitialId;
	public LinearLayout adLayout, adLayout2;
	public int minRefreshAdsInterval, verticalAdLayers, verticalAdLayers2;
	public boolean googleTopDominant;

	public TwoMultiBannersAndInterstitialGeneric(Activity activity) {
	}

	public void setMinRefreshAdsInterval(int seconds) { minRefreshAdsInterval = seconds; }
	public void setAmazonId(String id) { amazonId = id; }
	public void setGoogleBannerId(String id) { googleBannerId = id; }
	public void setGoogleBannerId2(String id) { googleBannerId2 = id; }
	public void setGoogleInterstitialId(String id) { googleInterstitialId = id; }
	public void setAdLayout(LinearLayout layout) { adLayout = layout; }
	public void setAdLayout2(LinearLayout layout) { adLayout2 = layout; }
	public void setGoogleTopDominant(boolean dominant) { googleTopDominant = dominant; }
	public void setVerticalAdLayers(int layers) { verticalAdLayers = layers; }
	public void setVerticalAdLayers2(int layers) { verticalAdLayers2 = layers; }

	public void initConfigFromServer(String packageName, boolean testMode, String url) {
		Log.i(TAG, "config for " + packageName + " not fetched");
	}

	public void setupAds() { Log.i(TAG, "setupAds"); }
	public void refreshAds() { Log.i(TAG, "refreshAds " + googleBannerId + " " + googleBannerId2); }
	public void refreshIntersitialAd() { Log.i(TAG, "interstitial " + googleInterstitialId); }
	public void onResume() { Log.i(TAG, "onResume"); }
	public void onPause() { Log.i(TAG, "onPause"); }
	public void onStop() { Log.i(TAG, "onStop"); }
	public void onDestroy(Context context) { Log.i(TAG, "onDestroy"); }
}
