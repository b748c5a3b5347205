/*
 * Static helpers shared by the plugin. They post toasts, alert dialogs and progress messages to
 * the UI thread and set the screen-wake flags. They also look up string resources with a fallback,
 * parse comma-separated lists and key:value pairs with URL decoding, join values URL-encoded, and
 * send messages to the Unity agent object. All UI work uses the activity captured when the class
 * loads.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

class PluginUtils {
	
	/**
	 * These match the sentinel labels that AlertDialogTask compares against, ignoring letter case.
	 */
	private static final String OK_LABEL = "SYS_OK";
	private static final String CANCEL_LABEL = "SYS_CANCEL";
	private static final String YES_LABEL = "SYS_YES";
	private static final String NO_LABEL = "SYS_NO";

	/**
	 * Captured once when the class is first used; a later change of Unity's activity is not picked
	 * up.
	 */
	static Activity activity = UnityPlayer.currentActivity;
	static ProgressDialog progressDialog = null;

	static void keepScreenOn() {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	static void allowScreenSleep() {
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Whitespace-only text counts as empty: "  " returns true.
	 */
	static boolean isEmpty(String str) {
		if (str == null)
			return true;
		else if (str.trim().length() == 0)
			return true;
		else
			return false;
	}

	/**
	 * Looks up a string resource by name. An unknown name gives id 0, getString then throws, and
	 * that exception is swallowed, so the fallback is returned. A blank resource also yields the
	 * fallback.
	 */
	static String getStringOrDefault(String key, String value) {
		String ret = null;
		try {
			ret = activity.getString(ResourceHelper.getResourceId(key, "string"));
		} catch (Exception ex) {
		}
		if (!isEmpty(ret)) {
			return ret;
		} else {
			return value;
		}
	}

	// ****************************************************************
	// Dialog Utilities
	// ****************************************************************
	static void showToast(String text, int duration, int position, int offsetX, int offsetY) {
		activity.runOnUiThread(new PositionedToastTask(position, duration, text, offsetX, offsetY));
	}

	static void showAlertDialog(String cbObj, 
			int iconIdx,
			String confirmLabel, 
			String cancelLabel,
			String retryLabel, 
			String title, 
			String msg,
			PurchaseCallback callback) {
		activity.runOnUiThread(new AlertDialogTask(iconIdx,title, msg, confirmLabel, cancelLabel, retryLabel, callback, cbObj));
	}
	
	
	/**
	 * Blank messages are dropped without touching the UI.
	 */
	static void showMessage(String msg) {
		if (isEmpty(msg))
			return;
		activity.runOnUiThread(new ShowProgressRunnable(msg));
	}

	static void hideProgressDialog() {
		activity.runOnUiThread(new DismissProgressRunnable());
	}

	

	/**
	 * Elements are kept untrimmed and undecoded, and split drops trailing empties: " a, b,," gives
	 * ["a", " b"].
	 */
	static ArrayList<String> parseList(String list) {
		String value;
		ArrayList<String> ret = new ArrayList<String>();
		if (list == null || list.trim().length() <= 0)
			return ret;
		String[] lists = list.trim().split(",");
		for (int i = 0; i < lists.length; i++) {
			value = lists[i];
			if (value == null)
				continue;
			ret.add(value);
		}
		return ret;
	}

	static HashMap<String, String> parseParams(String params) {
		String[] items;
		int paramIndex = 0;
		HashMap<String, String> ret = new HashMap<String, String>();
		if (params == null || params.trim().length() <= 0)
			return ret;
		String[] pairs = params.trim().split(",");
		for (int i = 0; i < pairs.length; i++) {
			String pair = pairs[i];
			if (pair == null)
				continue;
			// A pair with a colon becomes a key and a value, both URL-decoded, and any further
			// colon parts are dropped. A bare item is stored under param0, param1 and so on:
			// "x:1,,y" gives {x=1, param0=, param1=y}.
			items = pair.split(":");
			if (items.length > 1) {
				items[0] = urlDecode(items[0]);
				items[1] = urlDecode(items[1]);
				ret.put(items[0], items[1]);
			} else if (items.length == 1) {
				items[0] = urlDecode(items[0]);
				ret.put("param" + String.valueOf(paramIndex), items[0]);
				paramIndex++;
			}

		}
		return ret;
	}

	static void sendUnityMessage(String method, String message) {
		if (message == null)
			message = "";
		// The method name is one of the AgentConstants codes and is invoked on the GameObject
		// named by AGENT_OBJECT. A null message is sent as empty.
		UnityPlayer.UnitySendMessage(AgentConstants.AGENT_OBJECT, method, message);
	}

	/**
	 * Each value is URL-encoded before joining, so separators inside values are escaped:
	 * joinValues("|", "a|b", 3) gives a%7Cb|3. A null element becomes the text null through
	 * String.valueOf.
	 */
	static String joinValues(String separator, Object... values) {
		String str = "";
		StringBuffer ret = new StringBuffer();
		if (separator == null)
			separator = "";
		if (values!=null) {
			for (int i = 0; i < values.length; i++) {
				str = String.valueOf(values[i]);
				if (str == null) {
					str = "";
				}else{
					str = urlEncode(str);
				}
				ret.append(str);
				if (i < values.length - 1) {
					ret.append(separator);
				}
			}//end for
		}
		return ret.toString();
	}
	
	/**
	 * Encodes as UTF-8 form data, so spaces become +. Any failure yields an empty string.
	 */
	static String urlEncode(String src) {
		String res = "";
		if (src != null) {
			try {
				res = URLEncoder.encode(src, "utf-8");
			} catch (Exception ex) {
				ex.printStackTrace();
				res = "";
			}
		} else {
			res = "";
		}
		if (res == null)
			res = "";
		return res;
	}

	/**
	 * A malformed escape such as a lone % makes decode throw, which yields an empty string.
	 */
	static String urlDecode(String src) {
		String res = "";
		if (src != null) {
			try {
				res = URLDecoder.decode(src, "utf-8");
			} catch (Exception ex) {
				ex.printStackTrace();
				res = "";
			}
		} else {
			res = "";
		}
		if (res == null)
			res = "";
		return res;
	}
	
	/**
	 * A BitmapDrawable returns its own bitmap. Any other drawable is drawn into a new ARGB_8888
	 * bitmap at its intrinsic size.
	 */
	static Bitmap toBitmap(Drawable drawable) {
		Bitmap bitmap = null;
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

}
