package cn.egame.terminal.paysdk;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for China Telecom's billing SDK. It answers unpaid (payFailed with NOT_PAID and the
 * params handed back) unless a test's own call to setOutcome chose PAID or CANCELLED.
 */
public class EgamePay {
	public static final int NOT_PAID = -1;
	public static final int PAID = 0;
	public static final int CANCELLED = 1;

	private static int outcome = NOT_PAID;

	/** For tests only: how every later pay ends. */
	public static void setOutcome(int payOutcome) {
		outcome = payOutcome;
	}

	/** The stand-in needs no set-up. */
	public static void init(Context context) {
	}

	public static void pay(Context context, Map params, EgamePayListener listener) {
		if (outcome == PAID) {
			listener.paySuccess(params);
		} else if (outcome == CANCELLED) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, NOT_PAID);
		}
	}
}
