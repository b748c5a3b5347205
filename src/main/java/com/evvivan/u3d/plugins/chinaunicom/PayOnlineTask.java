/*
 * Runnable that starts an online payment with the SDK on the UI thread and routes the outcome to a
 * PayResultHandler built around this task.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import com.unicom.dcLoader.Utils;

class PayOnlineTask implements Runnable {
	
	/**
	 * Package-visible so that the result handler can reach the manager's notify methods.
	 */
	final IapManager manager;
	private final String payCode;
	private final String orderId;
	private final String payInfo;
	
	PayOnlineTask(IapManager manager,String paycode, String transId, String amount) {
		this.manager = manager;
		this.payCode = paycode;
		this.orderId = transId;
		this.payInfo = amount;
	}

	@Override
	public void run() {
		Utils.getInstances().payOnline(manager.activity, payCode, orderId, payInfo, new PayResultHandler(this));		
	}

}
