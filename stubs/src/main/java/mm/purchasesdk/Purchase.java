package mm.purchasesdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for China Mobile's purchase SDK. It answers unpaid: an order fails unless a test's own
 * call to setPaying let it pay; only a paycode it has sold is owned or can be unsubscribed.
 */
public class Purchase {
	public static final int INIT_OK = 100;
	public static final int INIT_FAILED = 101;
	public static final int ORDER_OK = 102;
	public static final int UNSUBSCRIBE_OK = 103;
	public static final int NOT_PAID = 401;
	public static final int NOT_OWNED = 404;

	private static final Purchase instance = new Purchase();

	private String appId;
	private String appKey;
	private boolean paying;
	private int orders;
	private final Set<String> sold = new HashSet<String>();

	public static Purchase getInstance() {
		return instance;
	}

	/** For tests only: whether later orders are paid. */
	public void setPaying(boolean paying) {
		this.paying = paying;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) ? INIT_FAILED : INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		if (!paying) {
			listener.onBillingFinish(NOT_PAID, result);
			return;
		}
		orders++;
		sold.add(paycode);
		result.put("OrderId", appId + "-" + orders);
		result.put("TradeID", String.valueOf(System.currentTimeMillis()));
		listener.onBillingFinish(ORDER_OK, result);
	}

	public void query(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		listener.onQueryFinish(sold.contains(paycode) ? ORDER_OK : NOT_OWNED, result);
	}

	public void unsubscribe(Context context, String paycode, OnPurchaseListener listener) {
		listener.onUnsubscribeFinish(sold.remove(paycode) ? UNSUBSCRIBE_OK : NOT_OWNED);
	}
}
