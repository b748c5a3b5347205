package com.brarofen.ads.sdk.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Stand-in for the ad SDK's image cache.
 */
public class c {
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32);

	public static LruCache<String, Bitmap> b() {
		return cache;
	}
}
