/*
 * Drives every plug-in the way a Unity script would, inside Robolectric, and prints each call, its
 * result and the log lines it produced. The run method first builds one activity, grants it every
 * permission the manifest requests, makes it UnityPlayer.currentActivity and gives the telephony
 * service a SIM. Only then does it touch any plug-in, because SOMActivity reads that service and
 * MobileIapManager copies currentActivity in its constructor. After each call, print walks the
 * captured log from where it last stopped, so every line appears under the call that caused it.
 * Order matters: each plug-in is given its context and initialized before it buys, sends or opens
 * anything.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.brarofen.ads.sdk.InterstitialAdActivity;
import com.evvivan.u3d.plugins.chinamobile.MobileIapManager;
import com.evvivan.u3d.plugins.chinaunicom.IapManager;
import com.om.som.SOMActivity;
import com.om.tom.TOMActivity;
import com.om.wcom.WCOMActivity;
import com.om.wom.WOMActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Unity's part, as on a device: an activity becomes UnityPlayer.currentActivity, the manifest's
 * permissions are granted, then a Unity script calls each plug-in. It prints each call with what
 * it returns, every message sent to Unity and what the plug-ins log. Run it with
 * mvn -B -q test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	/**
	 * Only log items under these tags are echoed; anything else Robolectric captures is skipped.
	 */
	private static final List<String> TAGS = Arrays.asList(UnityPlayer.TAG, "WOM", "WCOM", "WXAPI", "Ads", "AdLog", "CheckTool", "EgameAgent");
	/**
	 * Index of the first log item not yet examined. It only grows, so each line is printed at most
	 * once.
	 */
	private int seen;

	/**
	 * The arrow and result are left out when result is null. For example, with seen at 3 and five
	 * captured items, items 3 and 4 are checked and seen ends at 5.
	 */
	private void print(String call, Object result) {
		System.out.println(call + (result == null ? "" : " -> " + result));
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; seen < logs.size(); seen++) {
			if (TAGS.contains(logs.get(seen).tag)) {
				System.out.println("    " + logs.get(seen).tag + ": " + logs.get(seen).msg);
			}
		}
	}

	@Test
	public void run() throws Exception {
		// Runs AsyncTask work on the calling thread, so background work a plug-in starts has
		// finished and logged before the next print.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Takes the permissions the manifest requests and grants them all, so the plug-ins'
		// permission checks pass as they would on an installed app.
		String[] permissions = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		shadowOf(activity.getApplication()).grantPermissions(permissions);
		// Must be set before any getInstance, since MobileIapManager captures this activity once
		// and its singleton keeps it.
		UnityPlayer.currentActivity = activity;
		TelephonyManager tel = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Gives the SOMActivity calls below operator values to return.
		shadowOf(tel).setSimOperator("46001");
		shadowOf(tel).setSimOperatorName("China Unicom");
		shadowOf(tel).setSimCountryIso("cn");

		SOMActivity som = SOMActivity.instance();
		som.setContext(activity);
		print("SOMActivity.getOpreatorCode()", som.getOpreatorCode());
		print("SOMActivity.getSimOperatorName()", som.getSimOperatorName());
		print("SOMActivity.getSimCountryISO()", som.getSimCountryISO());

		TOMActivity tom = TOMActivity.instance();
		tom.setContext(activity);
		tom.Initialize(false);
		print("TOMActivity.setContext, Initialize(false)", null);
		tom.BuyItem("gem", "100 gems");
		print("TOMActivity.BuyItem(gem, 100 gems)", null);
		tom.MoreGames();
		print("TOMActivity.MoreGames()", null);

		// A real PNG on disk, because SendImage and SendWeb take a file path and build their
		// thumbnail from that file.
		File image = File.createTempFile("share", ".png");
		image.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(image)) {
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		WCOMActivity wcom = WCOMActivity.instance();
		wcom.setContext(activity);
		wcom.Initialize("wx-example");
		print("WCOMActivity.Initialize(wx-example)", null);
		print("WCOMActivity.WeChatExist()", wcom.WeChatExist());
		print("WCOMActivity.isTimelineSupported()", wcom.isTimelineSupported());
		wcom.SendStatus("Hello", false);
		print("WCOMActivity.SendStatus(Hello, false)", null);
		wcom.SendImage(image.getPath(), true);
		print("WCOMActivity.SendImage(" + image.getName() + ", true)", null);
		wcom.SendWeb("https://example.com", "Play", "A game", image.getPath(), false);
		print("WCOMActivity.SendWeb(https://example.com, ...)", null);

		WOMActivity wom = WOMActivity.instance();
		wom.setContext(activity);
		wom.initializeWOM("app-id", "secret", "interstitial-1");
		// Drains the main looper, so anything initializeWOM posted there has run before its log is
		// printed and before the interstitial opens.
		shadowOf(Looper.getMainLooper()).idle();
		print("WOMActivity.initializeWOM(app-id, secret, interstitial-1)", null);
		wom.openInterstitial();
		// Robolectric records started activities instead of launching them. The intent is
		// therefore taken here, and the ad activity is driven through its whole lifecycle by hand
		// so its closing logs appear.
		Intent ad = shadowOf(activity).getNextStartedActivity();
		Robolectric.buildActivity(InterstitialAdActivity.class, ad).setup().pause().stop().destroy();
		print("WOMActivity.openInterstitial(), then the ad is closed", null);
		wom.openAppWall("wall");
		print("WOMActivity.openAppWall(wall)", null);

		MobileIapManager mobile = MobileIapManager.getInstance();
		mobile.init("300008000000", "APPKEY");
		print("MobileIapManager.init(300008000000, APPKEY)", null);
		mobile.order("30000800000001");
		print("MobileIapManager.order(30000800000001)", null);
		mobile.query("30000800000001");
		print("MobileIapManager.query(30000800000001)", null);

		// Each IapManager call reports through UnitySendMessage, which print shows under the Unity
		// tag.
		IapManager unicom = IapManager.getInstance();
		unicom.openPurchase("001");
		print("IapManager.openPurchase(001)", null);
		unicom.queryPurchase("001");
		print("IapManager.queryPurchase(001)", null);
		unicom.startPayment("1.0", "Game", "6");
		print("IapManager.startPayment(1.0, Game, 6)", null);
		unicom.payOnline("001", "T1", "6");
		print("IapManager.payOnline(001, T1, 6)", null);
		unicom.reportStatus("001", "order");
		print("IapManager.reportStatus(001, order)", null);
	}
}
