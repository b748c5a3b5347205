/*
 * Closes the shared progress dialog held in PluginUtils when one is showing, and prints and
 * swallows any exception the dismissal throws.
 */
package com.evvivan.u3d.plugins.chinaunicom;

class DismissProgressRunnable implements Runnable {
	
	@Override
	public void run() {
		try {
			if (PluginUtils.progressDialog != null && PluginUtils.progressDialog.isShowing()) {
				PluginUtils.progressDialog.dismiss();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}	
	
}
