package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the listener of China Mobile's purchase SDK; Purchase reports to it.
 */
public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(int statusCode, HashMap result);

	void onInitFinish(int code);

	void onQueryFinish(int code, HashMap result);

	void onUnsubscribeFinish(int code);
}
