// Stand-in for the ad SDK's session statistics (ad-SDK internal): counts fetch starts and results.
package com.elravo.sdk.stats.session;

import com.elravo.sdk.business.adn.adapter.AdAdapter;
import com.elravo.sdk.business.engine.AdRequest;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SessionStats {
    public static final AtomicInteger fetchStarts = new AtomicInteger();
    public static final AtomicInteger fetchSuccesses = new AtomicInteger();
    public static final AtomicInteger fetchFailures = new AtomicInteger();

    public static void recordFetchStart(AdRequest request) {
        fetchStarts.incrementAndGet();
    }

    public static void recordFetchResult(AdRequest request, int result, List<AdAdapter> adapters) {
        (result == 1 ? fetchSuccesses : fetchFailures).incrementAndGet();
    }
}
