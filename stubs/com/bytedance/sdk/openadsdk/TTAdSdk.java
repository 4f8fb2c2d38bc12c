// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Starts the SDK given to init; without one it fails. */
    public static void start(Callback callback) {
        if (config == null) callback.fail(4000, "not initialised");
        else callback.success();
    }

    public interface Callback {
        void fail(int code, String msg);

        void success();
    }
}
