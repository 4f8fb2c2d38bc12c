// Stand-in for the ad SDK's ad request (ad-SDK internal): the slot, its networks' configs, request options,
// trackers and records, and the result (ads or an error) the engine sets on it.
package com.elravo.sdk.business.engine;

import android.os.SystemClock;

import com.elravo.api.AdError;
import com.elravo.apm.model.CtType;
import com.elravo.sdk.business.adn.adapter.AdAdapter;
import com.elravo.sdk.business.config.server.ServerConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AdRequest {
    public static class RequestInfo {
        public String debugFetchConfigRealTimeUrl;
        public int enableConcurrentLoadDefault;
        public boolean enableSerialRequest;
        public boolean isUseDistributedTimeout;
        public boolean disableSyncAdStore;
    }

    /** Start/end times per cost-tracking kind and key. */
    public static class Tracker {
        public final Map<String, Long> started = new ConcurrentHashMap<>();
        public final Map<String, Long> ended = new ConcurrentHashMap<>();

        public void start(CtType type) { started.put(type.name(), SystemClock.uptimeMillis()); }
        public void end(int type) { ended.put(String.valueOf(type), SystemClock.uptimeMillis()); }
        public void start(CtType type, String key, Map<String, String> extra) { started.put(type.name() + "/" + key, SystemClock.uptimeMillis()); }
        public void end(CtType type, String key) { ended.put(type.name() + "/" + key, SystemClock.uptimeMillis()); }
        public void endAsChild(CtType type, String key, Object extra) { end(type, key); }
    }

    private final AdContext adContext;
    private final String slotKey;
    private final int adCallerType;
    private final List<ServerConfig> adnConfigs;
    private final long fetchTimeout;
    private final RequestInfo requestInfo = new RequestInfo();
    private final Tracker monitor = new Tracker();
    private final Tracker apmTracker = new Tracker();
    private final Tracker costTracker = new Tracker();
    public boolean allowParallel;
    public boolean preRequest;
    public final List<Integer> steps = Collections.synchronizedList(new ArrayList<Integer>());
    public final List<Integer> lifeCycles = Collections.synchronizedList(new ArrayList<Integer>());
    private volatile AdError lastError = AdError.SUCCESS;
    private volatile List<AdAdapter> adapters;
    private volatile CountDownLatch result = new CountDownLatch(1);

    public AdRequest(AdContext adContext, String slotKey, int adCallerType, List<ServerConfig> adnConfigs, long fetchTimeout) {
        this.adContext = adContext;
        this.slotKey = slotKey;
        this.adCallerType = adCallerType;
        this.adnConfigs = adnConfigs;
        this.fetchTimeout = fetchTimeout;
    }

    public AdContext getAdContext() { return adContext; }
    public AdContext getEngine() { return adContext; }
    public String getSlotKey() { return slotKey; }
    public int getAdCallerType() { return adCallerType; }
    public List<ServerConfig> getAdnConfigs() { return adnConfigs; }
    public long getFetchTimeout() { return fetchTimeout; }
    public boolean allowParallel() { return allowParallel; }
    public boolean isPreRequest() { return preRequest; }
    public String getLogTag() { return "req@" + Integer.toHexString(hashCode()); }
    public String getSessionId() { return getLogTag(); }
    public String getProcessKey() { return getLogTag(); }
    public String getBidDetail() { return slotKey; }
    public Object getAdnContext() { return adContext; }
    public RequestInfo getRequestInfo() { return requestInfo; }
    public Tracker getMonitor() { return monitor; }
    public Tracker getApmTracker() { return apmTracker; }
    public Tracker getCostTracker() { return costTracker; }

    public void reportStage(int stage, String[] args) { steps.add(stage); }
    public void recordLifeCycle(int stage, String[] args) { lifeCycles.add(stage); }
    public void recordStage(String stage, Object value) { }
    public void recordStep(int step) { steps.add(step); }
    public void recordEvent(String event, Object value) { }

    public void setAdapters(List<AdAdapter> adapters) {
        this.adapters = adapters;
        result.countDown();
    }

    public List<AdAdapter> getAdapters() { return adapters; }
    public AdError getLastError() { return lastError; }

    public void setError(AdError error) {
        this.lastError = error;
        result.countDown();
    }

    /** Waits until the engine has set ads or an error on this request. */
    public boolean awaitResult(long millis) throws InterruptedException {
        return result.await(millis, TimeUnit.MILLISECONDS);
    }
}
