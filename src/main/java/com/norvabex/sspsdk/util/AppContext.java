package com.norvabex.sspsdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The application context the SDK works in, and the main thread. */
public final class AppContext {
    private static volatile Context context;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AppContext() {
    }

    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                Logger.error("ssp_sdk", "no application context", e);
            }
        }
        return context;
    }

    /** Runs the task on the main thread. */
    public static void postTask(Runnable task) {
        MAIN.post(task);
    }
}
