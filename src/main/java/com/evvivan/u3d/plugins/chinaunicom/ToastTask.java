/*
 * Runnable that shows a plain toast on Unity's current activity. ManifestChecker posts it to the
 * UI thread.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

class ToastTask implements Runnable {
	private final String text;
	private final int duration;
	
	ToastTask(String msg, int dur) {
		text = msg;
		duration = dur;
	}
	
	@Override
	public void run() {
		Toast.makeText(UnityPlayer.currentActivity, text, duration).show();
	}
	
}
