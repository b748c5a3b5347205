/*
 * Tests MobileIapManager against the Purchase class on the test classpath, reading each Unity
 * message back from the log under the Unity tag as "object.method: payload". The manager and
 * Purchase are both process-wide singletons. setUp therefore repoints the manager at each test's
 * new activity, and the after method clears the paying flag so a paid state never leaks into the
 * next test.
 */
package com.evvivan.u3d.plugins.chinamobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.om.Logs;
import com.unity3d.player.UnityPlayer;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MobileIapManagerTest {
	private MobileIapManager manager;

	@Before
	public void setUp() {
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		manager = MobileIapManager.getInstance();
		// getInstance may return a manager built in an earlier test that still holds that test's
		// activity.
		manager.activity = UnityPlayer.currentActivity;
	}

	@After
	public void unpaid() {
		Purchase.getInstance().setPaying(false);
	}

	@Test
	public void initReportsInitAndServiceReadyOrFailure() {
		// An empty key makes both steps report failure with 101. A non-empty key reports 100 for
		// both and leaves initialized true.
		manager.init("app", "");
		assertEquals(Arrays.asList("ChinamobileIAPAgent.InitResult: false|101", "ChinamobileIAPAgent.ServiceResult: false|101"), Logs.of("Unity"));
		assertEquals(false, manager.initialized);

		manager.init("app", "key");
		assertEquals(Arrays.asList("ChinamobileIAPAgent.InitResult: true|100", "ChinamobileIAPAgent.ServiceResult: true|100"), Logs.of("Unity").subList(2, 4));
		assertTrue(manager.initialized);
	}

	@Test
	public void anUnpaidOrderFailsWithItsCode() {
		manager.order("P-unpaid");
		assertEquals(Arrays.asList("ChinamobileIAPAgent.PurchaseFailed: P-unpaid|401"), Logs.of("Unity"));
	}

	@Test
	public void aPaidOrderIsOwnedUntilUnsubscribed() {
		Purchase.getInstance().setPaying(true);
		manager.order("P-paid");
		// Payload fields in order: paycode, purchase time 0, an order id ending in digits, a
		// numeric trade id, quantity 0, this package, then empty signature and receipt.
		assertTrue(Logs.of("Unity").get(0).matches("ChinamobileIAPAgent.PurchaseSucceeded: P-paid\\|0\\|\\S+-\\d+\\|\\d+\\|0\\|" + manager.activity.getPackageName() + "\\|\\|"));

		manager.query("P-paid");
		manager.query("P-other");
		manager.unsubscribe("P-paid");
		// The second unsubscribe of the same paycode fails with 404, so the first one removed
		// ownership.
		manager.unsubscribe("P-paid");
		assertEquals(Arrays.asList("ChinamobileIAPAgent.ItemOwned: P-paid", "ChinamobileIAPAgent.UnsubscribeSucceeded: ",
				"ChinamobileIAPAgent.UnsubscribeFailed: |404"), Logs.of("Unity").subList(1, 4));
	}

	@Test
	public void purchaseCallbackMapsTheSdkCodes() {
		PurchaseCallback callback = new PurchaseCallback(manager);
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", "P");
		// Only three of these five calls report: billing 104 gives PurchaseAuthorized, billing
		// 1001 gives PurchaseSucceeded and query 104 gives ItemOwned. Both 102 calls, with a null
		// or an empty result, send nothing.
		callback.onBillingFinish(104, result);
		callback.onBillingFinish(1001, result);
		callback.onBillingFinish(102, null);
		callback.onQueryFinish(104, result);
		callback.onQueryFinish(102, new HashMap());
		assertEquals(Arrays.asList("ChinamobileIAPAgent.PurchaseAuthorized: P",
				"ChinamobileIAPAgent.PurchaseSucceeded: P|0|||0|" + manager.activity.getPackageName() + "||",
				"ChinamobileIAPAgent.ItemOwned: P"), Logs.of("Unity"));
	}
}
