/*
 * Click listener that dismisses the dialog and reports the stored message through onSuccess, the
 * same outcome as the confirm listener.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import android.content.DialogInterface;

class DialogOkCallback implements DialogInterface.OnClickListener {
	final AlertDialogTask host;
	private final PurchaseCallback callback;
	private final String message;
	
	DialogOkCallback(AlertDialogTask host,PurchaseCallback callback,String message) {
		this.host = host;
		this.callback = callback;
		this.message = message;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Without a callback the click only closes the dialog.
		if (callback!=null) {
			callback.onSuccess(message);
		}
	}
}
