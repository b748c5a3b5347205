/*
 * Builds and shows an Android alert dialog from plain strings and an icon index. Each button is
 * wired to a listener that receives this task, the purchase callback and the caller's argument.
 * PluginUtils.showAlertDialog posts it to the activity's UI thread, where it must run.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import android.app.AlertDialog;

class AlertDialogTask implements Runnable {
	private final String callbackArg;
	private final PurchaseCallback callback;
	
	private final int iconType;
	private final String title;
	private final String message;
	private final String positiveLabel;
	private final String neutralLabel;
	private final String negativeLabel;
	
	/**
	 * The parameter names differ from the fields: cancel feeds the neutral button and choice feeds
	 * the negative one.
	 */
	AlertDialogTask(int icon,String title,String msg,String ok,String cancel,String choice,PurchaseCallback cb,String cbObj){
		iconType = icon;
		this.title = title;
		message = msg;
		positiveLabel = ok;
		neutralLabel = cancel;
		negativeLabel = choice;
		callback = cb;
		callbackArg = cbObj;
	}
	
	@Override
	public void run() {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(PluginUtils.activity);
		int icon = android.R.drawable.ic_dialog_alert;
		// Indexes 0 to 5 pick a system icon. Any other value keeps the alert icon, so 7 shows the
		// same icon as 0.
		switch(iconType){
		case 0:
			icon = android.R.drawable.ic_dialog_alert;
			break;
		case 1:
			icon = android.R.drawable.ic_dialog_info;
			break;
		case 2:
			icon = android.R.drawable.ic_dialog_email;
			break;
		case 3:
			icon = android.R.drawable.ic_dialog_dialer;
			break;
		case 4:
			icon = android.R.drawable.ic_dialog_map;
			break;
		case 5:
			icon = android.R.drawable.btn_star;
			break;
		}
		dialog.setIcon(icon);
		if (title!=null) {
			dialog.setTitle(title);
		}else{
			dialog.setTitle(android.R.string.dialog_alert_title);
		}
		dialog.setMessage(message!=null?message:"");
		
		// A null or empty label leaves the button out. SYS_OK and SYS_YES, in any letter case, use
		// the system's localized text and each has its own listener class.
		if (positiveLabel != null && !positiveLabel.equals("")) {
			if(positiveLabel.equalsIgnoreCase("SYS_OK")){
				dialog.setPositiveButton(android.R.string.ok, new DialogOkCallback(this,callback,callbackArg));
			}else if(positiveLabel.equalsIgnoreCase("SYS_YES")){
				dialog.setPositiveButton(android.R.string.yes, new DialogYesCallback(this,callback,callbackArg));
			}else{
				dialog.setPositiveButton(positiveLabel, new DialogConfirmCallback(this,callback,callbackArg));
			}
			
		}
		
		if (neutralLabel != null && !neutralLabel.equals("")) {
			// Only the neutral label is trimmed before use.
			dialog.setNeutralButton(neutralLabel.trim(), new DialogNeutralCallback(this,callback,callbackArg));			
		}
		
		if (negativeLabel != null && !negativeLabel.equals("")) {
			// SYS_CANCEL and SYS_NO, in any letter case, map to system text. Any other label
			// becomes a custom negative button.
			if(negativeLabel.equalsIgnoreCase("SYS_CANCEL")){
				dialog.setNegativeButton(android.R.string.cancel, new DialogCancelCallback(this,callback,callbackArg));
			}else if(negativeLabel.equalsIgnoreCase("SYS_NO")){
				dialog.setNegativeButton(android.R.string.no, new DialogNoCallback(this,callback,callbackArg));
			}else{
				dialog.setNegativeButton(negativeLabel, new DialogSkipCallback(this,callback,callbackArg));
			}
				
		}

		AlertDialog alert = dialog.create();

		alert.show();
	}
}
