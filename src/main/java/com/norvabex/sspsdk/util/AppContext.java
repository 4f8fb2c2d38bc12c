package com.norvabex.sspsdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The application context the SDK works in, and the main thread. */
public final class AppContext {
    private AppContext() {
    }

    /** The running application. */
    public static Context getContext() {
        try {
            // Asks ActivityThread.currentApplication() by reflection; any failure is logged and
            // gives null.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            Logger.error("ssp_sdk", "no application context", e);
            return null;
        }
    }

    /** Runs the task on the main thread. */
    public static void postTask(Runnable task) {
        // Always posted, so a call made on the main thread still runs the task later, not inline.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
