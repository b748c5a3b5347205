/*
 * Starts a pay SDK payment for a product id alone on the plugin's activity, and
 * UnipayResultAdapter reports back through this runnable's plugin.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import com.unicom.dcLoader.Utils;

class UnipayPayRunnable implements Runnable {
	final IapManager plugin;
	private final String productId;
	
	UnipayPayRunnable(IapManager plugin, String productId) {
		this.plugin = plugin;
		this.productId = productId;
	}
	
	@Override
	public void run() {
		Utils.getInstances().pay(plugin.activity, productId, new UnipayResultAdapter(this));
	};
	
	
}
