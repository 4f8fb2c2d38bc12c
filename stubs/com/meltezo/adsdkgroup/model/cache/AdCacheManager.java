// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.model.cache;

import com.meltezo.adsdkgroup.common.Logger;

/** The SDK's cache of preloaded ads: none are preloaded here, so there is nothing to reload. */
public final class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public static void startExpToLoad(CacheEventType type) {
        Logger.log("reload expired ads on " + type);
    }
}
