/*
 * Static wrappers over android.util.Log at error, info and debug level. Each passes a throwable
 * along with the message.
 */
package com.norvabex.sspsdk.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void log(String tag, String msg, Throwable t) {
        Log.i(tag, msg, t);
    }

    public static void debug(String tag, String msg, Throwable t) {
        Log.d(tag, msg, t);
    }
}
