package com.brarofen.ads.sdk.fragment;

import android.content.Context;
import android.util.Log;

import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.log.LogHelper;

/**
 * Stand-in for the ad SDK's detail page of an ad: it logs the page it would open.
 */
public class AdWidgetFragment {
	public static void a(Context context, LogHelper.AdType type, AppInfo appInfo) {
		Log.i(LogHelper.TAG, type + " details " + appInfo.c);
	}
}
