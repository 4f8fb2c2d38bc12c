// Stand-in for the ad SDK's negative-feedback manager (ad-SDK internal): remembers which ads a request got.
package com.elravo.sdk.business.negative;

import com.elravo.sdk.business.adn.adapter.AdAdapter;
import com.elravo.sdk.business.engine.AdRequest;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public enum NegativeManager {
    INSTANCE;

    private final Map<AdRequest, List<AdAdapter>> bound = new WeakHashMap<>();

    public synchronized void bind(AdRequest request, List<AdAdapter> adapters) {
        bound.put(request, adapters);
    }
}
