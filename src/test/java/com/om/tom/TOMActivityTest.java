/*
 * Tests TOMActivity's purchase flow against EgamePay, whose outcome each test sets before buying.
 * Unity receives TOMCallback.Buy with the item id and true only when paid. The after method
 * restores NOT_PAID because the outcome is static and would otherwise carry into the next test.
 */
package com.om.tom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;

import com.om.Logs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TOMActivityTest {
	private TOMActivity tom;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		tom = TOMActivity.instance();
		tom.setContext(activity);
	}

	@After
	public void unpaid() {
		EgamePay.setOutcome(EgamePay.NOT_PAID);
	}

	@Test
	public void buyItemTellsUnityWhetherItWasPaid() {
		tom.Initialize(false);
		tom.BuyItem("gem", "100 gems");
		assertEquals("TOMCallback.Buy: gem false", Logs.last("Unity"));

		EgamePay.setOutcome(EgamePay.PAID);
		tom.BuyItem("gem", "100 gems");
		assertEquals("TOMCallback.Buy: gem true", Logs.last("Unity"));
		// With debug off, no test dialog is shown for any outcome.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void inDebugEachOutcomeAlsoShowsTheTestDialog() {
		tom.Initialize(true);
		// In debug, failure and cancel messages name the description, while success names the item
		// id.
		String[] messages = { "道具: 100 gems 支付失败：错误代码： -1", "道具: gem 支付成功", "道具: 100 gems 支付已取消" };
		int[] outcomes = { EgamePay.NOT_PAID, EgamePay.PAID, EgamePay.CANCELLED };
		for (int i = 0; i < outcomes.length; i++) {
			EgamePay.setOutcome(outcomes[i]);
			tom.BuyItem("gem", "100 gems");
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("SDK PAY TEST", shadowOf(dialog).getTitle().toString());
			assertEquals(messages[i], shadowOf(dialog).getMessage().toString());
			// The debug dialog does not replace the Unity report, which is still sent for every
			// outcome.
			assertEquals(outcomes[i] == EgamePay.PAID ? "TOMCallback.Buy: gem true" : "TOMCallback.Buy: gem false", Logs.last("Unity"));
		}
	}

	@Test
	public void resumeMoreGamesAndMessage() {
		// One EgameAgent line already exists from setUp, before any call here.
		assertEquals(1, Logs.of("EgameAgent").size());
		tom.MoreGames();
		// MoreGames adds exactly one CheckTool line.
		assertEquals(1, Logs.of("CheckTool").size());
		tom.showMessage("hi");
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
