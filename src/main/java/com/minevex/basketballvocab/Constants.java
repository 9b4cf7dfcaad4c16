/*
 * Loads this app's build flag, analytics and ad service keys, and ad unit ids into the shared
 * LibConstants fields.
 */
package com.minevex.basketballvocab;

import com.minevex.libtwopanelistapp.LibConstants;

public class Constants {
	/**
	 * Must run before TermListActivity.onCreate, because its setupAds reads these fields.
	 */
	static void setupLibConstants()
	{
		LibConstants.AMAZON_BUILD = false;
		LibConstants.STARTAPP_APPID = "YOUR_STARTAPP_APP_ID";
    	LibConstants.FLURRY_APPKEY = "YOUR_FLURRY_API_KEY";
    	LibConstants.AMZN_ID = "YOUR_AMAZON_APP_KEY";
    	
    	//Banner
		LibConstants.USE_GOOG_DOMINANT_POSITION = false;  
		
    	LibConstants.GOOG_TOP_AD_UNIT_ID = "YOUR_GOOG_TOP_AD_UNIT_ID";
		LibConstants.GOOG_BOTTOM_AD_UNIT_ID = "YOUR_GOOG_BOTTOM_AD_UNIT_ID";
		
		//Interstitial
		LibConstants.GOOG_INTERSTITIAL_AD_UNIT_ID = "YOUR_GOOG_INTERSTITIAL_AD_UNIT_ID";
		
		//Medium Rectangle
		LibConstants.GOOG_MED_RECT_AD_UNIT_ID = "YOUR_GOOG_MED_RECT_AD_UNIT_ID";
    	
	}
}
