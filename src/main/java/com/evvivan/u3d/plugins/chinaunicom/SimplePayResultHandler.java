/*
 * Pay result listener that calls the plugin's result notifications directly. Code 1 is success,
 * and every other code, 3 included, goes to notifyResultFailure with the SDK message.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import com.unicom.dcLoader.Utils;

class SimplePayResultHandler implements Utils.UnipayPayResultListener {
	final IapManager plugin;

	SimplePayResultHandler(IapManager plugin) {
		this.plugin = plugin;
	}

	@Override
	public void PayResult(String payCode, int resultCode, int subCode, String msg) {
		if (resultCode == 1) {
			plugin.notifyResultSuccess();
		} else {
			plugin.notifyResultFailure(msg);
		}
	}

}
