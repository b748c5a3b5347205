package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for China Telecom's statistics agent: it logs the resume it would report.
 */
public class EgameAgent {
	public static void onResume(Context context) {
		Log.i("EgameAgent", "onResume " + context.getPackageName());
	}
}
