package com.evvivan.u3d.plugins.chinaunicom;

import com.unicom.dcLoader.Utils;

class PayResultHandler implements Utils.UnipayPayResultListener {

	final PayOnlineTask task;
	
	PayResultHandler(PayOnlineTask task){
		this.task = task;
	}
	
	@Override
	public void PayResult(String payCode, int resultCode, int subCode, String msg) {
		// Result 1 reports success and result 3 a cancel. Result 2 and every other value report a
		// failure with the SDK's message.
		if (resultCode == 1) {
			task.manager.notifyPurchaseSuccess();
		} else if (resultCode == 2) {
			task.manager.notifyPurchaseFailure(msg);
		} else if (resultCode == 3) {
			task.manager.notifyPurchaseCancelled();
		} else {
			task.manager.notifyPurchaseFailure(msg);
		}
	}

}
