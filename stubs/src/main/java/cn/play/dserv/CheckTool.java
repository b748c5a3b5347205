package cn.play.dserv;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for China Telecom's "more games" service: it logs the page it would open.
 */
public class CheckTool {
	public static void more(Context context) {
		Log.i("CheckTool", "more games for " + context.getPackageName());
	}
}
