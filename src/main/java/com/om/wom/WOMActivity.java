/*
 * A singleton wrapper around the ad SDK. Callers must call setContext first, because every SDK
 * call uses that context. initializeWOM builds the interstitial and runs Ads.init on a background
 * thread. openInterstitial only loads the ad, and the listener shows it as soon as it is ready.
 */
package com.om.wom;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.brarofen.ads.sdk.AdListener;
import com.brarofen.ads.sdk.Ads;
import com.brarofen.ads.sdk.InterstitialAd;

public class WOMActivity {
	
	/**
	 * Every constructor call overwrites this with the newest object, and instance() only creates
	 * one when none exists yet.
	 */
	private static WOMActivity instance;
	
	Context context;
	
	String APP_ID;
	String SECRET_KEY;
	
	/**
	 * A placeholder with a null context and id until setupInterstitial replaces it, so
	 * openInterstitial before initializeWOM loads this placeholder.
	 */
	InterstitialAd interstitialAd = new InterstitialAd(null, null);
	
	public WOMActivity(){instance = this;}
	
	public void showMessage(String message){
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
	
	public static WOMActivity instance(){
		if(instance == null){
            instance = new WOMActivity();
        }
        return instance;
    }
	
	public void setContext(Context ctx){
		context = ctx;
	}
	
	public void setupInterstitial(String INTERSTITIAL_ID){
		interstitialAd = new InterstitialAd(context, INTERSTITIAL_ID);
		interstitialAd.setAdListener(new AdListener(){
			  @Override
			  public void onAdReady() {
			    // Showing the ad inside onAdReady is what makes a single load call end in the ad
			    // being displayed.
			    interstitialAd.show();
			  }

			  @Override
			  public void onLoadFailure() {
			    Log.e("WOM", "onLoadFailure");
			  }

			  @Override
			  public void onAdPresent() {
			    Log.e("WOM", "onAdPresent");
			  }

			  @Override
			  public void onAdDismiss() {
				    Log.e("WOM", "onAdDismiss");
			  }
			});
	}
	
	public void initializeWOM(String appId, String secretKey, String interstitialId){
		APP_ID = appId;
		SECRET_KEY = secretKey;
		setupInterstitial(interstitialId);
		// Ads.init runs off the main thread. Any exception is logged and turned into false, and
		// onPostExecute logs only on success.
		new AsyncTask<Void, Void, Boolean>() {
			  @Override
			  protected Boolean doInBackground(Void... params) {
				  try {
			        Ads.init(context, APP_ID, SECRET_KEY);
			        return true;
				  } catch (Exception e) {
					Log.e("WOM", "error", e);
					return false;
				  }
			  }

			  @Override
			  protected void onPostExecute(Boolean success) {
			    if(success)
			      Log.e("WOM", "LOGGED!");
			  }
		}.execute();
	}
	
	public void openAppWall(String APP_WALL){
		Ads.showAppWall(context, APP_WALL);
	}
	
	public void openInterstitial(){
		interstitialAd.load();
	}
	
}
