/*
 * Result listener for payments started by PayWithExtraRunnable: it turns the pay SDK's result code
 * into one of the notify calls on the runnable's IapManager.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import com.unicom.dcLoader.Utils;

class ExtraPayResultAdapter implements Utils.UnipayPayResultListener {
	final PayWithExtraRunnable payRunnable;

	ExtraPayResultAdapter(PayWithExtraRunnable payRunnable) {
		this.payRunnable = payRunnable;
	}

	@Override
	public void PayResult(String payCode, int resultCode, int subCode, String msg) {
		// Code 1 reports success, 2 failure with the SDK message and 3 cancellation. Any other
		// code is also treated as a failure, so every result reaches the plugin.
		if (resultCode == 1) {
			payRunnable.plugin.notifyPurchaseSuccess();
		} else if (resultCode == 2) {
			payRunnable.plugin.notifyPurchaseFailure(msg);
		} else if (resultCode == 3) {
			payRunnable.plugin.notifyPurchaseCancelled();
		} else {
			payRunnable.plugin.notifyPurchaseFailure(msg);
		}
	}

}
