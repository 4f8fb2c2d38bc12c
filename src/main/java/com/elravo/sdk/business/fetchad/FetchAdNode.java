/*
 * Base of one bidding level in a fetch. Subclasses load its networks and decide when it is
 * finished, stopped or aborted. The base keeps the level's priority, request and configs, and
 * makes sure the fetch listener hears from the level at most once. notifySuccess and notifyFailure
 * share one flag, so whichever is called first wins and every later call of either is dropped.
 */
package com.elravo.sdk.business.fetchad;

import com.elravo.api.AdError;
import com.elravo.apm.model.CtType;
import com.elravo.sdk.business.adn.adapter.AdAdapter;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.business.engine.AdRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** One bidding level of a fetch: its networks, its state, and its single result report to the fetch listener. */
public abstract class FetchAdNode {
    /**
     * Volatile, so a stop set on one thread is seen by the thread running the fetch.
     */
    protected volatile boolean stopped;
    public final AdRequest adRequest;
    protected final List<ServerConfig> adnConfigs;
    protected int levelId;
    /**
     * Cost type of the level's bid timing, the same for every level.
     */
    protected final CtType ctType = CtType.levelBid;

    private final int priority;
    private final FetchAdRequest fetchAdRequest;
    private final AtomicBoolean reported = new AtomicBoolean(false);

    public FetchAdNode(int priority, AdRequest adRequest, FetchAdRequest fetchAdRequest, List<ServerConfig> adnConfigs) {
        this.priority = priority;
        this.adRequest = adRequest;
        this.fetchAdRequest = fetchAdRequest;
        this.adnConfigs = adnConfigs;
    }

    public int getPriority() {
        return priority;
    }

    /** The loaded ads at or above their floor price. */
    public List<AdnAdapter> getSuccessAdapters() {
        // Delegates to the subclass with filterOutOfFloor set to true.
        return collectAdapters(true);
    }

    protected void notifySuccess(AdRequest request, List<AdnAdapter> adapters) {
        if (reported.compareAndSet(false, true)) {
            // The adapters are copied into a new list typed for the listener, so later changes to
            // the passed list do not reach it.
            fetchAdRequest.getListener().onAdsReady(request, new ArrayList<AdAdapter>(adapters));
        }
    }

    protected void notifyFailure(AdRequest request, Object extra, AdError error) {
        if (reported.compareAndSet(false, true)) {
            fetchAdRequest.getListener().onFetchError(request, error);
        }
    }

    public abstract void fetchAd();

    public abstract boolean isFinished();

    public abstract List<?> getAdEntries();

    public abstract void stop();

    public abstract void retryLoad();

    public abstract void attachRecycleService();

    public abstract List<AdnAdapter> collectAdapters(boolean filterOutOfFloor);

    public abstract int getFetchType();

    public abstract int getMaxParallelCount();

    public abstract void abort(int reason);
}
