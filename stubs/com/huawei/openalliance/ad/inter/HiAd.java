// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public final class HiAd {
    private static final HiAd INSTANCE = new HiAd();

    public static HiAd getInstance(Context context) {
        return INSTANCE;
    }

    public void enableUserInfo(boolean enable) {
    }
}
