package com.evvivan.u3d.plugins.chinaunicom;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
	final AlertDialogTask dialog;
	private final PurchaseCallback callback;
	private final String argument;
	
	DialogClickListener(AlertDialogTask dt,PurchaseCallback cb,String arg) {
		this.dialog = dt;
		this.callback = cb;
		this.argument = arg;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// Dismisses before calling back. A null callback just closes the dialog.
		arg0.dismiss();
		if (callback!=null) {
			callback.onSuccess(argument);
		}
	}
}
