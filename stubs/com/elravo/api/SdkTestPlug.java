// Stand-in for the ad SDK's test-tool hook (ad-SDK internal). No test tool is attached here, so a request is left as it is.
package com.elravo.api;

import com.elravo.sdk.business.engine.AdRequest;

public class SdkTestPlug {
    private static final SdkTestPlug INSTANCE = new SdkTestPlug();

    public static SdkTestPlug getInstance() {
        return INSTANCE;
    }

    public void hookSlotKey(AdRequest request) {
    }
}
