/*
 * The three outcomes a purchase dialog can report, each carrying the message the dialog listener
 * was built with.
 */
package com.evvivan.u3d.plugins.chinaunicom;

interface PurchaseCallback {
	
	public void onSuccess(String message);
	
	public void onError(String message);
	
	public void onCancel(String message);
	
}
