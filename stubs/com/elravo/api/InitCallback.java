// Stand-in for the ad SDK's init-result callback (ad-SDK internal).
package com.elravo.api;

public interface InitCallback {
    void fail();

    void success();
}
