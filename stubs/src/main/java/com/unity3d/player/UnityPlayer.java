package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Unity, the host program that loads these plug-ins. It holds the activity Unity
 * would run in and writes each message Unity would receive to the Android log under TAG.
 */
public class UnityPlayer {
	public static final String TAG = "Unity";

	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i(TAG, gameObject + "." + method + ": " + message);
	}
}
