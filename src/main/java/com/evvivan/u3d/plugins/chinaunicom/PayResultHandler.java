package com.evvivan.u3d.plugins.chinaunicom;

import com.unicom.dcLoader.Utils;

class PayResultHandler implements Utils.UnipayPayResultListener {

	final PayOnlineTask task;
	
	PayResultHandler(PayOnlineTask t){
		this.task = t;
	}
	
	@Override
	public void PayResult(String transId, int result, int type, String str) {
		// Result 1 sends event c and result 3 sends event e. Result 2 and every other value send
		// event d with the SDK's message.
		if (result == 1) {
			task.manager.notifyEventC();
		} else if (result == 2) {
			task.manager.notifyEventD(str);
		} else if (result == 3) {
			task.manager.notifyEventE();
		} else {
			task.manager.notifyEventD(str);
		}
	}

}
