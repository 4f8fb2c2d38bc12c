// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.huawei.hms.ads;

import android.content.Context;

public final class HwAds {
    public static void init(Context context) {
    }
}
