/*
 * Logs formatted messages at info or error level, running String.format only when arguments are
 * given.
 */
package com.elravo.logger.util;

import android.util.Log;

public class RunLog {
    /**
     * With no args fmt is logged unchanged, so "100%" logs as written; with args a bad pattern
     * throws IllegalFormatException.
     */
    private static String format(String fmt, Object... args) {
        return args == null || args.length == 0 ? fmt : String.format(fmt, args);
    }

    public static void i(String tag, String fmt, Object... args) {
        Log.i(tag, format(fmt, args));
    }

    public static void e(String tag, String fmt, Object... args) {
        Log.e(tag, format(fmt, args));
    }
}
