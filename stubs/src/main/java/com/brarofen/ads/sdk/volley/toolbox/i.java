package com.brarofen.ads.sdk.volley.toolbox;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.brarofen.ads.sdk.volley.k;

/**
 * Stand-in for the ad SDK's image loader. There is no network here, so it loads nothing.
 */
public class i {
	public i(k queue, LruCache<String, Bitmap> cache) {
	}
}
