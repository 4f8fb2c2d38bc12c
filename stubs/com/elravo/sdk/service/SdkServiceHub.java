// Stand-in for the ad SDK's service hub (ad-SDK internal): counts network classes found missing.
package com.elravo.sdk.service;

import java.util.concurrent.atomic.AtomicInteger;

public class SdkServiceHub {
    private static final SdkServiceHub INSTANCE = new SdkServiceHub();
    public final AtomicInteger adnClassMissing = new AtomicInteger();

    public static SdkServiceHub getInstance() {
        return INSTANCE;
    }

    public void onAdnClassMissing() {
        adnClassMissing.incrementAndGet();
    }
}
