// Stand-in for the ad SDK's ad cache (ad-SDK internal): counts the requests made per slot; nothing is cached here.
package com.elravo.sdk.business.cache;

import com.elravo.sdk.business.engine.AdRequest;

import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final ConcurrentHashMap<String, Integer> requests = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void onRequest(AdRequest request) {
        requests.merge(String.valueOf(request.getSlotKey()), 1, Integer::sum);
    }
}
