/*
 * Result listener for OnlinePayRunnable that maps the pay SDK's result code onto the IapManager's
 * purchase notifications.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import com.unicom.dcLoader.Utils;

class OnlinePayResultAdapter implements Utils.UnipayPayResultListener {
	final OnlinePayRunnable payRunnable;

	OnlinePayResultAdapter(OnlinePayRunnable payRunnable) {
		this.payRunnable = payRunnable;
	}

	@Override
	public void PayResult(String payCode, int resultCode, int subCode, String msg) {
		// Only codes 1 and 3 avoid the failure path: 1 notifies success and 3 cancellation, while
		// 2 and any unexpected code pass msg to notifyPurchaseFailure.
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
