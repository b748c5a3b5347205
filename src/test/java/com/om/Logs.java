/*
 * Copies the messages ShadowLog captured for one tag into a new list; last returns the newest.
 */
package com.om;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * What was written to the Android log under one tag in this test, oldest first.
 */
public class Logs {
	public static List<String> of(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	public static String last(String tag) {
		List<String> messages = of(tag);
		// Throws IndexOutOfBoundsException when nothing was logged under the tag.
		return messages.get(messages.size() - 1);
	}
}
