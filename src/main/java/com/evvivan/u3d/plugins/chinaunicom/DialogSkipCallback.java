package com.evvivan.u3d.plugins.chinaunicom;

import android.content.DialogInterface;

/**
 * Skip reports onCancel, the same as Cancel and No. The dialog closes first even without a
 * callback.
 */
class DialogSkipCallback implements DialogInterface.OnClickListener {
	final AlertDialogTask host;
	private final PurchaseCallback callback;
	private final String message;
	
	DialogSkipCallback(AlertDialogTask host, PurchaseCallback callback, String message) {
		this.host = host;
		this.callback = callback;
		this.message = message;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (callback != null)
			callback.onCancel(message);
    }
	
}
