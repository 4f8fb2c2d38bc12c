// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    public static boolean init(Context context, SdkConfig config) {
        return config != null;
    }
}
