/*
 * Robolectric tests for the interstitial ad screen. Each test opens the activity with an AppInfo
 * extra and checks views, clicks, AdLog entries and download state. Views are looked up by
 * resource name at run time through getIdentifier, so a renamed id fails here as a null view
 * rather than at compile time. The ad helper derives the package, apk url, icon url and summary
 * from one name, so the assertions can predict them.
 */
package com.brarofen.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.loader.DownloadManager;
import com.brarofen.ads.sdk.volley.toolbox.NetworkImageView;
import com.om.Logs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdActivityTest {

	private static AppInfo ad(String name, String description, String bigPicture) {
		return new AppInfo("com.example." + name, name, "ad://" + name + "/app.apk", "ad://" + name + "/icon.png", name + " summary", description, bigPicture);
	}

	/**
	 * setup runs create, start and resume, so the returned activity has its views bound.
	 */
	private static InterstitialAdActivity open(AppInfo appInfo) {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(context, InterstitialAdActivity.class).putExtra("appInfo", appInfo).putExtra("tag", "tag");
		return Robolectric.buildActivity(InterstitialAdActivity.class, intent).setup().get();
	}

	private static <T extends View> T view(InterstitialAdActivity activity, String name) {
		return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	private static String text(InterstitialAdActivity activity, String name) {
		return ((TextView) view(activity, name)).getText().toString();
	}

	@Test
	public void theNormalLayoutShowsTheAdAndFallsBackToTheSummary() {
		InterstitialAdActivity activity = open(ad("normal", "A fine game", null));
		assertEquals(View.VISIBLE, view(activity, "wdj_app_widget_content_view").getVisibility());
		assertEquals(View.GONE, view(activity, "wdj_big_interstitial_layout").getVisibility());
		assertEquals("normal", text(activity, "app_widget_title"));
		assertEquals("A fine game", text(activity, "app_widget_description"));
		assertEquals("ad://normal/icon.png", ((NetworkImageView) view(activity, "app_widget_icon")).getImageUrl());
		assertEquals("立即安装", text(activity, "app_widget_install_button"));

		// An empty description and the literal text "is null" both fall back to the summary.
		assertEquals("empty summary", text(open(ad("empty", "", null)), "app_widget_description"));
		assertEquals("nulled summary", text(open(ad("nulled", "is null", null)), "app_widget_description"));
	}

	@Test
	public void theBigPictureReplacesTheContentAndGoesToTheDetails() {
		// A non-null big picture hides the normal content view and shows the big layout instead.
		InterstitialAdActivity activity = open(ad("big", "", "ad://big/picture.png"));
		assertEquals(View.GONE, view(activity, "wdj_app_widget_content_view").getVisibility());
		assertEquals(View.VISIBLE, view(activity, "wdj_big_interstitial_layout").getVisibility());
		NetworkImageView picture = view(activity, "wdj_ad_interstitial_big_picture");
		assertEquals("ad://big/picture.png", picture.getImageUrl());

		// Clicking the picture logs a details event under AdLog that ends with the ad's name.
		picture.performClick();
		assertEquals("interstitial_fullscreen details big", Logs.last("AdLog"));
		view(activity, "wdj_big_interstitial_close_button").performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutAppInfoItFinishesAtOnce() {
		// Only create runs, because without an appInfo extra the activity finishes at once.
		InterstitialAdActivity activity = Robolectric.buildActivity(InterstitialAdActivity.class, new Intent()).create().get();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void installStartsTheDownloadAndTheListenerKeepsTheButtonCurrent() {
		AppInfo appInfo = ad("install", "", null);
		InterstitialAdActivity activity = open(appInfo);
		Button install = view(activity, "app_widget_install_button");

		install.performClick();
		assertEquals("下载中", install.getText().toString());
		// This lookup is false once this ad's download has started. The offline test sees true
		// because no download began.
		assertFalse(DownloadManager.a(install, appInfo));

		// The text is reset by hand so the next two listener calls show which url changes it:
		// another ad's url leaves it alone, and this ad's url restores the downloading text.
		install.setText("立即安装");
		DownloadManager.a().a(ad("other", "", null), activity.downloadListener);
		assertEquals("立即安装", install.getText().toString());
		DownloadManager.a().a(appInfo, activity.downloadListener);
		assertEquals("下载中", install.getText().toString());
	}

	@Test
	public void withoutNetworkInstallOnlyToasts() {
		Context context = RuntimeEnvironment.getApplication();
		// With no active network, the install click stops at the error toast and starts no
		// download.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		AppInfo appInfo = ad("offline", "", null);
		InterstitialAdActivity activity = open(appInfo);
		Button install = view(activity, "app_widget_install_button");

		install.performClick();
		assertEquals(context.getString(activity.getResources().getIdentifier("netop_network_error", "string", context.getPackageName())), ShadowToast.getTextOfLatestToast());
		assertEquals("立即安装", install.getText().toString());
		assertTrue(DownloadManager.a(install, appInfo));
	}

	@Test
	public void contentGoesToTheDetailsAndCloseFinishes() {
		InterstitialAdActivity activity = open(ad("content", "", null));
		view(activity, "wdj_app_widget_content_view").performClick();
		assertEquals("interstitial_fullscreen details content", Logs.last("AdLog"));
		assertFalse(activity.isFinishing());

		view(activity, "app_widget_close_button").performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aConfigurationChangeRereadsTheHorizontalPadding() {
		InterstitialAdActivity activity = open(ad("rotate", "", null));
		View layout = view(activity, "wdj_ad_interstitial_layout");
		// Distinct padding values let the check tell which sides the configuration change rewrote.
		// Left and right become the margin dimension, while top 2 and bottom 4 stay.
		layout.setPadding(1, 2, 3, 4);

		activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
		int margin = activity.getResources().getDimensionPixelSize(activity.getResources().getIdentifier("wdj_ad_container_horizontal_margin", "dimen", activity.getPackageName()));
		assertTrue(margin > 0);
		assertEquals(margin, layout.getPaddingLeft());
		assertEquals(2, layout.getPaddingTop());
		assertEquals(margin, layout.getPaddingRight());
		assertEquals(4, layout.getPaddingBottom());
	}
}
