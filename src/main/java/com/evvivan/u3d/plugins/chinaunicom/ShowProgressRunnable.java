/*
 * Replaces any visible shared progress dialog with a new indeterminate one that shows the given
 * message.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import android.app.ProgressDialog;

class ShowProgressRunnable implements Runnable {
	private final String message;
	
	ShowProgressRunnable(String message) {
		this.message = message;
	}
	
	@Override
	public void run() {
		// The old dialog is closed first because the shared field is overwritten next, which keeps
		// only one dialog on screen.
		if (PluginUtils.progressDialog != null && PluginUtils.progressDialog.isShowing()) {
			PluginUtils.progressDialog.dismiss();
		}
		PluginUtils.progressDialog = ProgressDialog.show(PluginUtils.activity, "", message, true);
	}	
	
}
