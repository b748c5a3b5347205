/*
 * Tests the second purchase plug-in together with its helpers in PluginUtils and ManifestChecker.
 * Building an IapManager checks the manifest's permissions, so freshManager clears the private
 * static instance by reflection and each test builds and checks a new one. setUp points the static
 * PluginUtils.activity, which the helpers use for dialogs, toasts and window flags, at each test's
 * activity. The after method resets the payment result on the shared Utils instance.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;

import com.unicom.dcLoader.Utils;
import com.om.Logs;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IapManagerTest {
	/**
	 * The permissions the manager's check looks for. Index 4, SEND_SMS, is the one the first test
	 * leaves out.
	 */
	static final String[] PERMISSIONS = { "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
			"android.permission.ACCESS_WIFI_STATE", "android.permission.READ_PHONE_STATE", "android.permission.SEND_SMS",
			"android.permission.DISABLE_KEYGUARD", "android.permission.WRITE_EXTERNAL_STORAGE" };

	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		PluginUtils.activity = activity;
	}

	@After
	public void unpaid() {
		Utils.getInstances().setPayResult(Utils.FAILURE);
	}

	private IapManager freshManager() throws Exception {
		Field instance = IapManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// The field is static, so the target object is null; the next getInstance then builds a
		// new manager.
		instance.set(null, null);
		return IapManager.getInstance();
	}

	@Test
	public void aMissingPermissionIsLoggedAndToasted() throws Exception {
		// Everything except index 4 is granted, so exactly one permission is missing. The result
		// is one log line under ManifestChecker.TAG and one toast naming that permission.
		shadowOf(activity.getApplication()).grantPermissions(Arrays.copyOf(PERMISSIONS, 4));
		shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS[5], PERMISSIONS[6]);
		freshManager();
		assertEquals(1, Logs.of(ManifestChecker.TAG).size());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("\"android.permission.SEND_SMS\" is not declared"));
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void openPurchaseKeepsTheTrimmedCodeAndReportsInit() throws Exception {
		shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
		IapManager manager = freshManager();
		// With every permission granted, building the manager shows no toast.
		assertEquals(0, ShadowToast.shownToastCount());

		manager.openPurchase("  code ");
		// A blank code does not replace the cached trimmed one, but each call still sends event a
		// with an empty payload.
		manager.openPurchase("  ");
		assertEquals("code", manager.cachedCode);
		assertEquals(Arrays.asList("ChinaunicomIAPAgent.a: ", "ChinaunicomIAPAgent.a: "), Logs.of("Unity"));
	}

	@Test
	public void eachPaymentReportsFailureSuccessOrCancel() throws Exception {
		IapManager manager = freshManager();
		// Failure sends d with a reason, success sends c and cancel sends e, both with empty
		// payloads.
		String[] events = { "d: not paid: no Unicom billing service here", "c: ", "e: " };
		int[] results = { Utils.FAILURE, Utils.SUCCESS, Utils.CANCEL };
		for (int i = 0; i < results.length; i++) {
			Utils.getInstances().setPayResult(results[i]);
			manager.queryPurchase("code");
			manager.startPayment("1.0", "Game", "6");
			manager.payOnline("code", "T1", "6");
			manager.reportStatus("code", "order");
			String event = "ChinaunicomIAPAgent." + events[i];
			// Each of the four calls sends one event, so round i fills log entries 4i to 4i+3; for
			// example, round 1 checks entries 4 to 7.
			assertEquals(Arrays.asList(event, event, event, event), Logs.of("Unity").subList(4 * i, 4 * i + 4));
		}
	}

	@Test
	public void alertDialogButtonsReportSuccessErrorAndCancel() {
		final List<String> reports = new ArrayList<String>();
		PurchaseCallback callback = new PurchaseCallback() {
			public void onSuccess(String message) { reports.add("success " + message); }
			public void onError(String message) { reports.add("error " + message); }
			public void onCancel(String message) { reports.add("cancel " + message); }
		};
		// Positive, neutral and negative map to success, error and cancel, each carrying the
		// object name as its message.
		int[] buttons = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE };
		for (int button : buttons) {
			PluginUtils.showAlertDialog("obj", 1, "SYS_OK", "Later", "SYS_NO", "Title", "Pay?", callback);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Pay?", shadowOf(dialog).getMessage().toString());
			dialog.getButton(button).performClick();
			// Idling the main looper makes the click's dismiss and callback run before the
			// asserts.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(!dialog.isShowing());
		}
		assertEquals(Arrays.asList("success obj", "error obj", "cancel obj"), reports);
	}

	@Test
	public void toastProgressAndScreenHelpers() {
		// These numeric arguments yield a long toast centred at the bottom, as the asserts check.
		PluginUtils.showToast("hello", 1, 2, 0, 40);
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, ShadowToast.getLatestToast().getGravity());
		assertEquals(android.widget.Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

		// A blank message shows nothing and leaves progressDialog null. A real one creates and
		// shows the dialog, and hiding keeps the object but closes it.
		PluginUtils.showMessage(" ");
		assertEquals(null, PluginUtils.progressDialog);
		PluginUtils.showMessage("Paying");
		assertTrue(PluginUtils.progressDialog.isShowing());
		PluginUtils.hideProgressDialog();
		assertTrue(!PluginUtils.progressDialog.isShowing());

		int keepOn = android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		PluginUtils.keepScreenOn();
		// The mask isolates the keep-screen-on bit from the window's other flags.
		assertEquals(keepOn, activity.getWindow().getAttributes().flags & keepOn);
		PluginUtils.allowScreenSleep();
		assertEquals(0, activity.getWindow().getAttributes().flags & keepOn);
	}

	@Test
	public void parsingJoiningAndLookups() {
		// Splits on commas, keeps leading spaces and drops the trailing empty item.
		assertEquals(Arrays.asList("a", " b"), PluginUtils.parseList("a, b,"));
		// key:value items keep the text up to the next colon and turn + into a space, so ":z" is
		// dropped. Bare items get the keys param0, param1 and so on, in order. The TreeMap sorts
		// the keys so the string is stable.
		assertEquals("{k=v w, param0=x, param1=y}", new java.util.TreeMap<String, String>(PluginUtils.parseParams("k:v+w:z,x,y")).toString());
		// Each value is URL-encoded, so a space becomes +, and null is written as the text null.
		assertEquals("a+b|5|null", PluginUtils.joinValues("|", "a b", 5, null));
		// An invalid escape yields an empty string rather than an exception.
		assertEquals("", PluginUtils.urlDecode("%zz"));
		Bitmap bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
		// A BitmapDrawable hands back its own bitmap. Other drawables are drawn at their intrinsic
		// size, here 4x5.
		assertSame(bitmap, PluginUtils.toBitmap(new BitmapDrawable(activity.getResources(), bitmap)));
		GradientDrawable shape = new GradientDrawable();
		shape.setSize(4, 5);
		assertEquals(5, PluginUtils.toBitmap(shape).getHeight());
		assertEquals("fallback", PluginUtils.getStringOrDefault("no_such_string", "fallback"));
		assertEquals(activity.getString(ResourceHelper.getResourceId("netop_network_error", "string")), PluginUtils.getStringOrDefault("netop_network_error", "x"));

		// The ads activity is declared in the test manifest and an unknown class is not. Neither
		// check shows a toast, as the final assert confirms.
		assertTrue(ManifestChecker.isActivityDeclared("com.brarofen.ads.sdk.InterstitialAdActivity", false, null));
		assertTrue(!ManifestChecker.isActivityDeclared("com.example.Missing", false, null));
		assertEquals(null, ManifestChecker.getMetaDataString("missing"));
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
