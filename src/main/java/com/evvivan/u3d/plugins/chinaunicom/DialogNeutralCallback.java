/*
 * Click listener that closes the dialog and then passes its stored message to the purchase
 * callback's onError, so this button counts as an error outcome.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import android.content.DialogInterface;

class DialogNeutralCallback implements DialogInterface.OnClickListener {
	final AlertDialogTask host;
	private final PurchaseCallback callback;
	private final String message;
	
	DialogNeutralCallback(AlertDialogTask host, PurchaseCallback callback, String message) {
		this.host = host;
		this.callback = callback;
		this.message = message;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// A null callback is allowed, and the click then only closes the dialog.
		if (callback != null)
			callback.onError(message);
    }
	
}
