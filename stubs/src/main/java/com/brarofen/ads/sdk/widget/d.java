package com.brarofen.ads.sdk.widget;

import android.view.View;

import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.log.LogHelper;

/**
 * Stand-in for the ad SDK's view tracker, which would watch a shown ad view for impressions;
 * there is no ad service here to report them to.
 */
public class d {
	public static void a(View view, AppInfo appInfo, LogHelper.AdType type, String tag, String extra) {
	}
}
