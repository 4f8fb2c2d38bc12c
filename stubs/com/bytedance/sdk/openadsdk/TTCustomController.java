// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public String getDevOaid() {
        return null;
    }
}
