package com.brarofen.ads.sdk.loader;

/**
 * Stand-in for the ad SDK's fetcher: only the url comparison that the sources call.
 */
public class Fetcher {
	public static class AdFormat {
		/** Two urls are the same ad whatever their ad_format parameter says. */
		public static boolean compareUrlIgnoreAdFormat(String first, String second) {
			return second != null && strip(first).equals(strip(second));
		}

		private static String strip(String url) {
			return url.replaceAll("([?&])ad_format=[^&]*&?", "$1").replaceAll("[?&]$", "");
		}
	}
}
