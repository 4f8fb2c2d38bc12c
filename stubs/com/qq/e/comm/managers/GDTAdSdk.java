// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    /**
     * This empty body ignores the app id and sets nothing up, unlike the GDT SDK, which
     * initialises itself with that id.
     */
    public static void initWithoutStart(Context context, String appId) {
    }
}
