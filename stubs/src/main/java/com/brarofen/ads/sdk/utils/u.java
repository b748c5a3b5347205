package com.brarofen.ads.sdk.utils;

import android.content.Context;

/**
 * Stand-in for the ad SDK's resource finder: it looks the app's resources up by name.
 */
public class u {
	private static Context context;

	public static void a(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static String a(String name) {
		return context.getString(find(name, "string"));
	}

	public static int c(String name) {
		return find(name, "id");
	}

	public static int d(String name) {
		return find(name, "layout");
	}

	public static int f(String name) {
		return find(name, "dimen");
	}

	private static int find(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
