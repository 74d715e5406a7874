package com.wk.ad.sdk.utils;

import android.util.Log;

/**
 * 日志管理
 */
public final class L {

    /**
     * Logging is off by default. The field is volatile so that writeLogs from any thread is seen
     * by later log calls.
     */
    private static volatile boolean logsEnabled = false;

    private L() {
    }

    /**
     * Enables/disables logging.
     *
     * @param enabled Set true to enable logging
     */
    public static void writeLogs(boolean enabled) {
        L.logsEnabled = enabled;
    }

    public static void e(Throwable t) {
        log(Log.ERROR, t, null);
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    public static void e(Throwable t, String message, Object... args) {
        log(Log.ERROR, t, message, args);
    }

    public static void i(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    public static void w(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    public static void d(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    /**
     * Log output.
     *
     * @param priority Log level. See {@link Log}
     * @param t        Exception for logging
     * @param message  String message for logging
     * @param args     Arguments for {@link String#format(String, Object...) string formatting}
     */
    private static void log(int priority, Throwable t, String message, Object... args) {
        if (logsEnabled) {
            // Formatting runs only when args are given, so a message containing % with no args is
            // printed as is.
            if (args.length > 0) message = String.format(message, args);

            String log;
            if (t == null) {
                log = message;
            } else {
                // With an exception, the message defaults to the exception's own message, and the
                // stack trace follows on a new line.
                String logMessage = message == null ? t.getMessage() : message;
                String logBody = Log.getStackTraceString(t);
                log = String.format("%1$s\n%2$s", logMessage, logBody);
            }
            // Every line is written under the tag wkAD.
            Log.println(priority, "wkAD", log);
        }
    }
}
