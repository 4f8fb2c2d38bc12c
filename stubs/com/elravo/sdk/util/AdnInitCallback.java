// Stand-in for the ad SDK's network-init callback (ad-SDK internal).
package com.elravo.sdk.util;

public interface AdnInitCallback {
    void success();

    void fail();
}
