/*
 * Resolves resource ids by name in the app's package, using the resources captured when the class
 * loads.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import android.content.res.Resources;

import com.unity3d.player.UnityPlayer;

class ResourceHelper {
	private static Resources resources = UnityPlayer.currentActivity.getResources();
	
	static int getResourceId(String name, String type) {
		// getIdentifier returns 0 for an unknown name, the same result as when resources are
		// missing.
		if (resources==null) {
			return 0;
		}else{
			return resources.getIdentifier(name, type, UnityPlayer.currentActivity.getPackageName());
		}
	}

	static int[] getResourceIntArray(String name, String type) {
		if (resources==null) {
			return null;
		}else{
			// An unknown name makes getIntArray throw, because id 0 is not a valid resource.
			return resources.getIntArray(resources.getIdentifier(name, type, UnityPlayer.currentActivity.getPackageName()));
		}
	}
}
