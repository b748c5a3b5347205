package com.evvivan.u3d.plugins.chinamobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MobileIapManagerTest {
	private MobileIapManager manager;

	@Before
	public void setUp() {
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		manager = MobileIapManager.getInstance();
		manager.activity = UnityPlayer.currentActivity;
	}

	@After
	public void unpaid() {
		Purchase.getInstance().setPaying(false);
	}

	private static List<String> unity() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void initReportsInitAndServiceReadyOrFailure() {
		manager.init("app", "");
		assertEquals(Arrays.asList("ChinamobileIAPAgent.InitResult: false|101", "ChinamobileIAPAgent.ServiceResult: false|101"), unity());
		assertEquals(false, manager.initialized);

		manager.init("app", "key");
		assertEquals(Arrays.asList("ChinamobileIAPAgent.InitResult: true|100", "ChinamobileIAPAgent.ServiceResult: true|100"), unity().subList(2, 4));
		assertTrue(manager.initialized);
	}

	@Test
	public void anUnpaidOrderFailsWithItsCode() {
		manager.order("P-unpaid");
		assertEquals(Arrays.asList("ChinamobileIAPAgent.PurchaseFailed: P-unpaid|401"), unity());
	}

	@Test
	public void aPaidOrderIsOwnedUntilUnsubscribed() {
		Purchase.getInstance().setPaying(true);
		manager.order("P-paid");
		assertTrue(unity().get(0).matches("ChinamobileIAPAgent.PurchaseSucceeded: P-paid\\|0\\|\\S+-\\d+\\|\\d+\\|0\\|" + manager.activity.getPackageName() + "\\|\\|"));

		manager.query("P-paid");
		manager.query("P-other");
		manager.unsubscribe("P-paid");
		manager.unsubscribe("P-paid");
		assertEquals(Arrays.asList("ChinamobileIAPAgent.ItemOwned: P-paid", "ChinamobileIAPAgent.UnsubscribeSucceeded: ",
				"ChinamobileIAPAgent.UnsubscribeFailed: |404"), unity().subList(1, 4));
	}

	@Test
	public void purchaseCallbackMapsTheSdkCodes() {
		PurchaseCallback callback = new PurchaseCallback(manager);
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", "P");
		callback.onBillingFinish(104, result);
		callback.onBillingFinish(1001, result);
		callback.onBillingFinish(102, null);
		callback.onQueryFinish(104, result);
		callback.onQueryFinish(102, new HashMap());
		assertEquals(Arrays.asList("ChinamobileIAPAgent.PurchaseAuthorized: P",
				"ChinamobileIAPAgent.PurchaseSucceeded: P|0|||0|" + manager.activity.getPackageName() + "||",
				"ChinamobileIAPAgent.ItemOwned: P"), unity());
	}
}
