package com.brarofen.ads.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the ad SDK's entry point. There is no ad service here: init only checks its app
 * id, and the app wall and tag checks are logged under TAG.
 */
public class Ads {
	public static final String TAG = "Ads";

	static volatile boolean initialized;

	public static void init(Context context, String appId, String secretKey) {
		initialized = false;
		if (TextUtils.isEmpty(appId)) {
			throw new IllegalArgumentException("no app id");
		}
		initialized = true;
	}

	public static void showAppWall(Context context, String wall) {
		Log.i(TAG, "app wall " + wall);
	}

	public static void checkTag(String tag) {
		if (TextUtils.isEmpty(tag)) {
			Log.w(TAG, "ad without a tag");
		}
	}
}
