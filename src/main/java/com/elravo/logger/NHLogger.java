/*
 * Logs a throwable with its stack trace at error level under the tag "Noah-Core".
 */
package com.elravo.logger;

import android.util.Log;

public class NHLogger {
    public static void sendException(Throwable e) {
        Log.e("Noah-Core", "exception", e);
    }
}
