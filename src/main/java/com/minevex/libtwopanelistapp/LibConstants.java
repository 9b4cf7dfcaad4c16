package com.minevex.libtwopanelistapp;

/** Settings of the library code, written by the app's Constants.setupLibConstants(). */
public class LibConstants {
	public static boolean AMAZON_BUILD = false;
	public static String STARTAPP_APPID;
	public static String FLURRY_APPKEY;
	public static String AMZN_ID;
	public static String GA_PROPERTY_ID;

	public static boolean USE_GOOG_DOMINANT_POSITION = false;
	public static String GOOG_TOP_AD_UNIT_ID;
	public static String GOOG_BOTTOM_AD_UNIT_ID;
	public static String GOOG_INTERSTITIAL_AD_UNIT_ID;
	public static String GOOG_MED_RECT_AD_UNIT_ID;

	public static boolean TEST_MODE = false;
	public static String APPCONFIG_FILE_URL;

	// Reminder delays in seconds, as 30 days in milliseconds overflows an int.
	public static int NOTIF_1DAY_DELAY = 24 * 60 * 60;
	public static int NOTIF_3DAY_DELAY = 3 * NOTIF_1DAY_DELAY;
	public static int NOTIF_7DAY_DELAY = 7 * NOTIF_1DAY_DELAY;
	public static int NOTIF_15DAY_DELAY = 15 * NOTIF_1DAY_DELAY;
	public static int NOTIF_30DAY_DELAY = 30 * NOTIF_1DAY_DELAY;
}
