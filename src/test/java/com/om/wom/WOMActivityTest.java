package com.om.wom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brarofen.ads.sdk.InterstitialAdActivity;
import com.om.Logs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WOMActivityTest {
	private Activity activity;
	private WOMActivity wom;

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		wom = new WOMActivity();
		wom.setContext(activity);
	}

	private void initialize(String appId, String adId) {
		wom.initializeWOM(appId, "secret", adId);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void openInterstitialShowsTheAdForTheGivenIdUntilItIsClosed() {
		initialize("app", "ad-7");
		assertTrue(Logs.of("WOM").contains("LOGGED!"));

		wom.openInterstitial();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(InterstitialAdActivity.class.getName(), started.getComponent().getClassName());
		ActivityController<InterstitialAdActivity> ad = Robolectric.buildActivity(InterstitialAdActivity.class, started).setup();
		TextView title = ad.get().findViewById(ad.get().getResources().getIdentifier("app_widget_title", "id", activity.getPackageName()));
		assertEquals("ad-7", title.getText().toString());
		assertTrue(Logs.of("WOM").contains("onAdPresent"));

		ad.pause().stop().destroy();
		assertTrue(Logs.of("WOM").contains("onAdDismiss"));
	}

	@Test
	public void anEmptyAppIdIsLoggedAndTheAdThenFailsToLoad() {
		initialize("", "ad-8");
		assertTrue(Logs.of("WOM").contains("error"));

		wom.openInterstitial();
		assertTrue(Logs.of("WOM").contains("onLoadFailure"));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void appWallAndMessage() {
		wom.openAppWall("wall-1");
		assertEquals("app wall wall-1", Logs.last("Ads"));

		wom.showMessage("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals(android.widget.Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
