package com.brarofen.ads.sdk;

/**
 * Stand-in for the ad SDK's listener: what an ad reports while it loads and shows.
 */
public interface AdListener {
	void onAdReady();

	void onLoadFailure();

	void onAdPresent();

	void onAdDismiss();
}
