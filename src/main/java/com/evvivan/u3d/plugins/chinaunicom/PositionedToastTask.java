/*
 * Shows a toast at a chosen screen position and offset. It must run on the UI thread, where
 * PluginUtils.showToast posts it.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import android.view.Gravity;
import android.widget.Toast;

class PositionedToastTask implements Runnable {
	private final int gravityType;
	private final int durationType;
	private final String message;
	private final int offsetX;
	private final int offsetY;

	PositionedToastTask(int type,int duration,String text,int x,int y) {
		gravityType = type;
		durationType = duration;
		message = text;
		offsetX = x;
		offsetY = y;
	}

	@Override
	public void run() {
		int dur = Toast.LENGTH_SHORT;
		int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		// Position 0 is top, 1 is center and 2 is bottom; any other value stays top-centered.
		// Duration 1 is long and any other value is short.
		switch (gravityType) {
		case 0:
			gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			break;
		case 1:
			gravity = Gravity.CENTER;
			break;
		case 2:
			gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			break;
		}

		switch (durationType) {
		case 0:
			dur = Toast.LENGTH_SHORT;
			break;
		case 1:
			dur = Toast.LENGTH_LONG;
			break;
		}

		Toast t = Toast.makeText(PluginUtils.activity, message, dur);
		t.setGravity(gravity, offsetX, offsetY);
		t.show();
	}

}
