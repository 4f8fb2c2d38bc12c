// Stand-in for the ad SDK's debug-tool hook (ad-SDK internal). No debug tool is attached here, so a request is left as it is.
package com.elravo.api;

import com.elravo.sdk.business.engine.AdRequest;

public class SdkDebugEnvoy {
    private static final SdkDebugEnvoy INSTANCE = new SdkDebugEnvoy();

    public static SdkDebugEnvoy getInstance() {
        return INSTANCE;
    }

    public void hookSlotKey(AdRequest request) {
    }
}
