/*
 * Starts an online payment for one product with the pay SDK, using the plugin's activity. The
 * outcome goes to an OnlinePayResultAdapter, which reaches the plugin through this runnable's
 * plugin field.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import com.unicom.dcLoader.Utils;

class OnlinePayRunnable implements Runnable {
	final IapManager plugin;
	private final String productId;
	private final String productName;
	private final String orderInfo;
	
	OnlinePayRunnable(IapManager plugin, String productId, String productName, String orderInfo) {
		this.plugin = plugin;
		this.productId = productId;
		this.productName = productName;
		this.orderInfo = orderInfo;
	}
	
	@Override
	public void run() {
		Utils.getInstances().payOnline(plugin.activity, productId, productName, orderInfo, new OnlinePayResultAdapter(this));
	};	
	
}
