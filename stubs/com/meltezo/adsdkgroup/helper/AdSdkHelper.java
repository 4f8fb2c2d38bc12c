// Stand-in for the ad group SDK's init helper (an SDK internal): starts AdSdkManager and the networks from one config.
package com.meltezo.adsdkgroup.helper;

import android.app.Application;
import android.content.Context;

import com.meltezo.adsdkgroup.AdSdkManager;

public final class AdSdkHelper {
    public static void init(Context context, AdSdkConfig config) {
        AdSdkManager manager = AdSdkManager.getInstance();
        manager.setDebug(config.debug);
        manager.initSdk(context, (Application) context.getApplicationContext(), config.appKey,
                config.productId, config.appName, false, true, null);
        manager.initTt(config.ttAppId, null);
        manager.initGdt(config.gdtAppId);
        manager.initKs(config.ksAppId);
    }
}
