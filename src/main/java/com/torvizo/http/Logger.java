/*
 * Writes debug and warning lines to logcat under the tag WKHttpClient, but only after
 * setEnabled(true); the volatile flag starts false.
 */
package com.torvizo.http;

import android.util.Log;

public final class Logger {

	private static volatile boolean enabled;

	private static void log(final int priority, final Throwable tr,
			final String format, final Object... args) {
		if (!enabled) {
			return;
		}
		// Formatting runs only when arguments are given, so logDebug("cache hit : " + url) prints
		// a URL containing %20 untouched.
		String msg = (args.length > 0) ? String.format(format, args) : format;
		if (tr != null) {
			if (msg == null) {
				msg = tr.getMessage();
			}
			msg = String.format("%1$s\n%2$s", msg, Log.getStackTraceString(tr));
		}
		Log.println(priority, "WKHttpClient", msg);
	}

	public static void logDebug(final String format, final Object... args) {
		log(Log.DEBUG, null, format, args);
	}

	public static void setEnabled(boolean enabled) {
		Logger.enabled = enabled;
	}

	public static void logWarn(final String format, final Object... args) {
		log(Log.WARN, null, format, args);
	}

}
