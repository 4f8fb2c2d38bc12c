// Stand-in for the ad group SDK's init helper (an SDK internal): starts AdSdkManager and the networks from one config.
package com.meltezo.adsdkgroup.helper;

/** What the app gives the ad SDK at start: its key, product, name and the networks' app ids. */
public class AdSdkConfig {
    public final String appKey;
    public final int productId;
    public final String appName;
    public final boolean debug;
    public final String ttAppId;
    public final String gdtAppId;
    public final String ksAppId;

    public AdSdkConfig(String appKey, int productId, String appName, boolean debug,
                       String ttAppId, String gdtAppId, String ksAppId) {
        this.appKey = appKey;
        this.productId = productId;
        this.appName = appName;
        this.debug = debug;
        this.ttAppId = ttAppId;
        this.gdtAppId = gdtAppId;
        this.ksAppId = ksAppId;
    }
}
