/*
 * Click listener for a dialog button that closes the dialog and reports the stored message as a
 * success to the purchase callback, if one was given.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import android.content.DialogInterface;

class DialogConfirmCallback implements DialogInterface.OnClickListener {
	final AlertDialogTask host;
	private final PurchaseCallback callback;
	private final String message;
	
	DialogConfirmCallback(AlertDialogTask host, PurchaseCallback callback, String message) {
		this.host = host;
		this.callback = callback;
		this.message = message;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (callback != null)
			callback.onSuccess(message);
    }
	
}
