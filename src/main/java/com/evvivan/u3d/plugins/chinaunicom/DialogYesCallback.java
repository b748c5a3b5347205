/*
 * Click listener for a purchase dialog's positive button: it dismisses the dialog, then passes the
 * stored message to onSuccess.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import android.content.DialogInterface;

/**
 * Closes the dialog, then reports success with the stored message. With a null callback it only
 * closes.
 */
class DialogYesCallback implements DialogInterface.OnClickListener {
	final AlertDialogTask host;
	private final PurchaseCallback callback;
	private final String message;
	
	DialogYesCallback(AlertDialogTask host, PurchaseCallback callback, String message) {
		this.host = host;
		this.callback = callback;
		this.message = message;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissal comes first, so the dialog closes whatever the callback then does.
		dialog.dismiss();
		if (callback != null)
			callback.onSuccess(message);
    }
	
}
