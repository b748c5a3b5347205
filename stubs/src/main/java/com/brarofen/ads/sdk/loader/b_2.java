package com.brarofen.ads.sdk.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's app helpers.
 */
public class b_2 {
	/** Shows the ad's summary as its sub-title. */
	public static void a(TextView subTitle, AppInfo appInfo) {
		subTitle.setText(appInfo.g);
	}

	/** Whether the ad's app is installed already. */
	public static boolean a(Context context, AppInfo appInfo) {
		try {
			context.getPackageManager().getPackageInfo(appInfo.b, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
