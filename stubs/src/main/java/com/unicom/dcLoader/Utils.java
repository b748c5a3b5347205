package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for China Unicom's billing SDK. It answers unpaid: initSDK reports success, and every
 * pay reports failure unless a test's own call to setPayResult chose success or cancel.
 */
public class Utils {
	public static final int SUCCESS = 1;
	public static final int FAILURE = 2;
	public static final int CANCEL = 3;

	public interface UnipayPayResultListener {
		void PayResult(String payCode, int resultCode, int subCode, String msg);
	}

	private static final Utils instance = new Utils();

	private int payResult = FAILURE;

	public static Utils getInstances() {
		return instance;
	}

	/** For tests only: the result every later pay reports. */
	public void setPayResult(int resultCode) {
		payResult = resultCode;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		listener.PayResult(null, SUCCESS, 0, "init");
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		report(payCode, listener);
	}

	public void pay(Context context, String payCode, String orderInfo, UnipayPayResultListener listener) {
		report(payCode, listener);
	}

	public void payOnline(Context context, String payCode, String transId, String amount, UnipayPayResultListener listener) {
		report(payCode, listener);
	}

	private void report(String payCode, UnipayPayResultListener listener) {
		String msg = payResult == FAILURE ? "not paid: no Unicom billing service here" : "";
		listener.PayResult(payCode, payResult, 0, msg);
	}
}
