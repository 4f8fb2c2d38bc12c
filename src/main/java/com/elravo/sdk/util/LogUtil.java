/*
 * Writes log lines whose message parts are joined by single spaces, optionally prefixed with a
 * module name or slot key in brackets.
 */
package com.elravo.sdk.util;

import android.util.Log;

public class LogUtil {
    private static String join(String[] msgs) {
        // A null array logs as an empty message, and null elements print as "null". Example:
        // logSlot("Ad", "101", {"a","b"}) logs "[101] a b".
        return msgs == null ? "" : String.join(" ", msgs);
    }

    public static void logModuleInfo(String module, String tag, String[] msgs) {
        Log.i(tag, "[" + module + "] " + join(msgs));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String module, String tag, String msg) {
        Log.d(tag, "[" + module + "] " + msg);
    }

    public static void logInfo(String tag, String[] msgs) {
        Log.i(tag, join(msgs));
    }

    public static void logSlot(String tag, String slotKey, String[] msgs) {
        Log.i(tag, "[" + slotKey + "] " + join(msgs));
    }

    public static void log(String tag, String[] msgs) {
        Log.d(tag, join(msgs));
    }
}
