// Stand-in for the ad SDK's application-context holder (not served).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAppContextHolder {
    private static volatile Context context;

    public static void setContext(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
