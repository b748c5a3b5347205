/*
 * Forwards Unity's init, order, query and unsubscribe calls to the Purchase SDK singleton, each
 * with a fresh PurchaseCallback bound to this manager. That callback calls the package-private
 * notify methods. Each notify method turns into exactly one UnitySendMessage, whose payload holds
 * the values in argument order.
 */
package com.evvivan.u3d.plugins.chinamobile;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import mm.purchasesdk.Purchase;

/**
 * Lazy singleton that bridges Unity calls to the China Mobile purchase SDK. Each call hands a
 * PurchaseCallback to the SDK, and each result goes to Unity's ChinamobileIAPAgent, its values
 * joined by "|".
 */
public class MobileIapManager {
	static final String AGENT_OBJECT = "ChinamobileIAPAgent";
	static final String SEPARATOR = "|";

	/**
	 * Created on the first getInstance and kept afterwards, so the activity it holds is whichever
	 * was current at that moment.
	 */
	private static MobileIapManager instance = null;

	Activity activity;

	boolean initialized;

	private MobileIapManager() {
		activity = UnityPlayer.currentActivity;
		initialized = false;
	}

	public static MobileIapManager getInstance() {
		if (instance == null) {
			instance = new MobileIapManager();
		}
		return instance;
	}

	/**
	 * The app info is set before init starts. The outcome arrives later through the callback as
	 * InitResult and then ServiceResult.
	 */
	public void init(String appId, String appKey) {
		Purchase.getInstance().setAppInfo(appId, appKey);
		Purchase.getInstance().init(activity, new PurchaseCallback(this));
	}

	/**
	 * Uses the activity captured at construction, not the current one.
	 */
	public void order(String paycode) {
		Purchase.getInstance().order(activity, paycode, new PurchaseCallback(this));
	}

	public void query(String paycode) {
		Purchase.getInstance().query(activity, paycode, new PurchaseCallback(this));
	}

	public void unsubscribe(String paycode) {
		Purchase.getInstance().unsubscribe(activity, paycode, new PurchaseCallback(this));
	}

	/** Called once init succeeds; nothing waits on it yet. */
	void onInitReady() {
	}

	/** Called once the billing service is ready; nothing waits on it yet. */
	void onServiceReady() {
	}

	/**
	 * Sends the flag and code as one payload, for example true|100.
	 */
	void notifyInitResult(boolean success, String code) {
		send("InitResult", success, code);
	}

	void notifyServiceResult(boolean success, String code) {
		send("ServiceResult", success, code);
	}

	void notifyPurchaseAuthorized(String paycode) {
		send("PurchaseAuthorized", paycode);
	}

	void notifyPurchaseFailed(String paycode, String error) {
		send("PurchaseFailed", paycode, error);
	}

	/**
	 * Values keep this order in the payload; null ones are written as the text null by
	 * StringBuilder.append.
	 */
	void notifyPurchaseSucceeded(String paycode, long purchaseTime, String orderId, String tradeId, int quantity, String packageName, String signature, String receipt) {
		send("PurchaseSucceeded", paycode, purchaseTime, orderId, tradeId, quantity, packageName, signature, receipt);
	}

	void notifyItemOwned(String paycode) {
		send("ItemOwned", paycode);
	}

	void notifyUnsubscribeSucceeded(String item) {
		send("UnsubscribeSucceeded", item);
	}

	void notifyUnsubscribeFailed(String item, String error) {
		send("UnsubscribeFailed", item, error);
	}

	/**
	 * Values are placed between separators without escaping. For example, send("PurchaseFailed",
	 * "P", "401") sends P|401, and a call with no values sends an empty payload.
	 */
	private void send(String method, Object... values) {
		StringBuilder message = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				message.append(SEPARATOR);
			}
			message.append(values[i]);
		}
		UnityPlayer.UnitySendMessage(AGENT_OBJECT, method, message.toString());
	}
}
