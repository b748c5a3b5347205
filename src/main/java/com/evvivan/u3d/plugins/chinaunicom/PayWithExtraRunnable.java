/*
 * Starts a pay SDK payment for a product id plus an extra order string on the plugin's activity.
 * ExtraPayResultAdapter reads this runnable's plugin field to report the result.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import com.unicom.dcLoader.Utils;

class PayWithExtraRunnable implements Runnable {
	final IapManager plugin;
	private final String productId;
	private final String orderInfo;
	
	PayWithExtraRunnable(IapManager plugin, String productId, String orderInfo) {
		this.plugin = plugin;
		this.productId = productId;
		this.orderInfo = orderInfo;
	}
	
	@Override
	public void run() {
		Utils.getInstances().pay(plugin.activity, productId, orderInfo, new ExtraPayResultAdapter(this));
	};	
	
}
