package com.elravo.sdk.util;

import android.util.Log;

public class AdLog {
    /** The first part is the tag, the rest form the message. */
    public static void log(String... parts) {
        // Parts after the first are joined with single spaces; a call with no parts throws on
        // parts[0].
        StringBuilder msg = new StringBuilder();
        for (int i = 1; i < parts.length; i++) {
            msg.append(i > 1 ? " " : "").append(parts[i]);
        }
        Log.d(parts[0], msg.toString());
    }
}
