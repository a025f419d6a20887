/*
 * Wraps android.util.Log under one tag. Every level formats the message through format, and
 * throwable picks a trailing Throwable argument to pass to Log.
 */
package com.evtato.bgn.sdk.vod.util;

import android.util.Log;

/**
 * Log output of the VOD SDK. Messages are formatted with String.format when arguments are given; a
 * null message or one that does not format (a stray '%') is written as it is.
 */
public class AppLog {

    /**
     * Every SDK message is logged under this tag.
     */
    private static final String TAG = "BgnSdkVod";

    private static String format(String fmt, Object... args) {
        if (fmt == null) {
            return "null";
        }
        // With no arguments the text is left unformatted, so a literal '%' is safe.
        if (args == null || args.length == 0) {
            return fmt;
        }
        try {
            return String.format(fmt, args);
        } catch (RuntimeException e) {
            return fmt;
        }
    }

    /**
     * Only the last argument counts: error("failed %s", "x", ex) formats "failed x" (the surplus
     * ex is ignored by String.format) and logs ex as the throwable.
     */
    private static Throwable throwable(Object... args) {
        return args != null && args.length > 0 && args[args.length - 1] instanceof Throwable
                ? (Throwable) args[args.length - 1] : null;
    }

    public static void debug(String fmt, Object... args) {
        Log.d(TAG, format(fmt, args), throwable(args));
    }

    public static void info(String fmt, Object... args) {
        Log.i(TAG, format(fmt, args), throwable(args));
    }

    public static void warn(String fmt, Object... args) {
        Log.w(TAG, format(fmt, args), throwable(args));
    }

    public static void error(String fmt, Object... args) {
        Log.e(TAG, format(fmt, args), throwable(args));
    }

    /**
     * Logs an exception caught at the named place.
     */
    public static void logException(String where, Throwable t, Object... args) {
        // The throwable is passed directly here rather than taken from args.
        Log.e(TAG, format(where, args), t);
    }
}
