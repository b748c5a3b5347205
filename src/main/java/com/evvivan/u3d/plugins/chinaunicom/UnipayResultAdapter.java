/*
 * Result listener for UnipayPayRunnable that maps the pay SDK result code to the plugin's purchase
 * notifications.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import com.unicom.dcLoader.Utils;

class UnipayResultAdapter implements Utils.UnipayPayResultListener {
	final UnipayPayRunnable payRunnable;

	UnipayResultAdapter(UnipayPayRunnable payRunnable) {
		this.payRunnable = payRunnable;
	}

	@Override
	public void PayResult(String payCode, int resultCode, int subCode, String msg) {
		// 1 means success and 3 cancellation. 2 and any other code report failure with msg, so no
		// result is dropped.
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
