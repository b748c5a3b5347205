package com.brarofen.ads.sdk.volley.toolbox;

import android.content.Context;

import com.brarofen.ads.sdk.volley.k;

/**
 * Stand-in for the ad SDK's request queue factory.
 */
public class r {
	public static k a(Context context) {
		return new k(context.getApplicationContext());
	}
}
