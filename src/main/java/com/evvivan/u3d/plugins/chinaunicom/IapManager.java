/*
 * Singleton facade between Unity and the dcLoader payment SDK. Creating it captures Unity's
 * current activity and checks seven manifest permissions, logging and toasting each one that is
 * missing. Each public request method wraps its arguments in a Runnable posted to that activity's
 * UI thread. The package-private notify methods forward SDK outcomes to Unity through
 * PluginUtils.sendUnityMessage. callApplicationOnCreate registers SimplePayResultHandler with the
 * SDK directly.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import android.app.Activity;

import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;

public class IapManager {

	private static IapManager instance = null;

	Activity activity;

	/**
	 * Becomes false if any of the constructor's permission checks fails.
	 */
	private boolean permissionsGranted;
	
	String cachedCode;

	private IapManager() {
		activity = UnityPlayer.currentActivity;
		permissionsGranted = true;
		cachedCode = null;
		
		boolean ok = true;

		// Every check runs even after an earlier failure, so each missing permission gets its own
		// log line and toast.
		ok = ManifestChecker.checkPermission("android.permission.INTERNET", true, "ChinaunicomIAP won't work");
		if(!ok)permissionsGranted = false;
		
		ok = ManifestChecker.checkPermission("android.permission.ACCESS_NETWORK_STATE", true, "ChinaunicomIAP won't work");
		if(!ok)permissionsGranted = false;
		
		ok = ManifestChecker.checkPermission("android.permission.ACCESS_WIFI_STATE", true, "ChinaunicomIAP won't work");
		if(!ok)permissionsGranted = false;
		
		ok = ManifestChecker.checkPermission("android.permission.READ_PHONE_STATE", true, "ChinaunicomIAP won't work");
		if(!ok)permissionsGranted = false;
		
		ok = ManifestChecker.checkPermission("android.permission.SEND_SMS", true, "ChinaunicomIAP won't work");
		if(!ok)permissionsGranted = false;
		
		ok = ManifestChecker.checkPermission("android.permission.DISABLE_KEYGUARD", true, "ChinaunicomIAP won't work");
		if(!ok)permissionsGranted = false;
		
		ok = ManifestChecker.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", true, "ChinaunicomIAP won't work");
		if(!ok)permissionsGranted = false;
		
		if (!permissionsGranted) {

		}

	}

	/** 获取IapManager实例 */
	public static IapManager getInstance() {

		// Created lazily on the first call, so the permission checks and their toasts happen then
		// rather than at load.
		if (instance == null) {
			instance = new IapManager();
		}

		return instance;
	}

	void notifyResultSuccess() {
		// Success notifications send an empty message. Failure ones pass the SDK's text, which
		// sendUnityMessage turns into an empty string if it is null.
		PluginUtils.sendUnityMessage(AgentConstants.RESULT_SUCCESS, "");
	}

	void notifyResultFailure(String msg) {
		PluginUtils.sendUnityMessage(AgentConstants.RESULT_FAILURE, msg);
	}

	void notifyPurchaseSuccess() {
		PluginUtils.sendUnityMessage(AgentConstants.PURCHASE_SUCCESS, "");
	}

	void notifyPurchaseFailure(String msg) {
		PluginUtils.sendUnityMessage(AgentConstants.PURCHASE_FAILURE, msg);
	}

	void notifyPurchaseCancelled() {
		PluginUtils.sendUnityMessage(AgentConstants.PURCHASE_CANCELLED, "");
	}

	/**
	 * Each request method returns at once and the work runs later on the UI thread, so results
	 * come back only through the notify methods.
	 */
	public void openPurchase(String payCode) {
		activity.runOnUiThread(new InitRunnable(this,payCode));
	}
	
	public void queryPurchase(String payCode) {
		activity.runOnUiThread(new UnipayPayRunnable(this,payCode));
	}

	public void startPayment(String versionInfo, String appName, String amount) {
		activity.runOnUiThread(new OnlinePayRunnable(this,versionInfo, appName, amount));
	}

	public void payOnline(String paycode, String transId, String amount) {
		activity.runOnUiThread(new PayOnlineTask(this,paycode, transId, amount));
	}
	
	public void reportStatus(String payCode, String orderInfo){
		activity.runOnUiThread(new PayWithExtraRunnable(this,payCode, orderInfo));
	}
	
	/**
	 * Runs on the caller's thread, not the UI thread, with SimplePayResultHandler as the listener.
	 */
	public void callApplicationOnCreate(){
		Utils.getInstances().initSDK(activity, new SimplePayResultHandler(this));
	}
}
