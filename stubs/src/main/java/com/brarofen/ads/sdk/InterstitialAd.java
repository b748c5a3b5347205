package com.brarofen.ads.sdk;

import android.content.Context;

import com.brarofen.ads.sdk.loader.AppInfo;

/**
 * Stand-in for the ad SDK's interstitial ad. It loads once Ads.init has succeeded and shows an
 * ad it makes from its own id, as the ad service would send one.
 */
public class InterstitialAd {
	private final Context context;
	private final String adId;
	private AdListener listener;

	public InterstitialAd(Context context, String adId) {
		this.context = context;
		this.adId = adId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void load() {
		if (listener == null) {
			return;
		}
		if (Ads.initialized) {
			listener.onAdReady();
		} else {
			listener.onLoadFailure();
		}
	}

	public void show() {
		AppInfo appInfo = new AppInfo("com.example." + adId, adId, "ad://" + adId + "/app.apk", "ad://" + adId + "/icon.png", adId, "", null);
		InterstitialAdActivity.start(context, adId, appInfo, listener);
	}
}
