package com.brarofen.ads.sdk.volley;

import android.content.Context;

/**
 * Stand-in for the ad SDK's request queue. There is no network here, so it sends nothing.
 */
public class k {
	public k(Context context) {
	}
}
