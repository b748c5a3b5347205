package com.brarofen.ads.sdk.log;

import android.content.Context;
import android.util.Log;

import com.brarofen.ads.sdk.loader.AppInfo;

/**
 * Stand-in for the ad SDK's event log: it writes each event to the Android log under TAG
 * instead of sending it to the ad service.
 */
public class LogHelper {
	public static final String TAG = "AdLog";

	public enum AdType { interstitial_fullscreen }

	public enum RequestStatus { succeedInShow }

	public enum AdAction { close, download }

	/** Would send the events kept so far; the stand-in keeps none. */
	public static void b(Context context) {
	}

	public static void a(Context context, AppInfo appInfo, AdType type, RequestStatus status, AdAction action, String extra) {
		Log.i(TAG, type + " " + (status != null ? status : action) + " " + appInfo.c);
	}
}
