package com.brarofen.ads.sdk.loader;

import android.content.Context;
import android.widget.TextView;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's download manager. There is no network here: a started download
 * stays in progress, and each listener is told the state of the urls it registered for.
 */
public class DownloadManager {
	/** Told the download state of a url. */
	public interface d {
		void a(String url, boolean downloading);
	}

	private static DownloadManager instance;

	private final Set<String> downloading = new HashSet<String>();
	private final Set<d> listeners = new LinkedHashSet<d>();

	public static DownloadManager a() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/** The stand-in keeps no files, so it needs no context. */
	public static void a(Context context) {
	}

	/** A click may start a download unless that url is downloading already. */
	public static boolean a(TextView view, AppInfo appInfo) {
		return !a().downloading.contains(appInfo.e);
	}

	/** Registers the listener and tells it the current state. */
	public void a(AppInfo appInfo, d listener) {
		listeners.add(listener);
		listener.a(appInfo.e, downloading.contains(appInfo.e));
	}

	public void b(AppInfo appInfo, d listener) {
		listeners.add(listener);
		downloading.add(appInfo.e);
		for (d each : listeners) {
			each.a(appInfo.e, true);
		}
	}
}
