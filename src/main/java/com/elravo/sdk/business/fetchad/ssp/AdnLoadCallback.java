package com.elravo.sdk.business.fetchad.ssp;

import com.elravo.api.AdError;
import com.elravo.apm.model.CtType;
import com.elravo.sdk.business.adn.AdnResult;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.util.AdLog;
import com.elravo.sdk.util.ThreadUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Load callback of one adn in a serial fetch: the first answer (ads or an error) ends the adn's request cost and is
 * handed to the fetch thread as AdnLoadedTask (success) or AdnFailedTask (failure); later answers are ignored.
 */
public class AdnLoadCallback {
    final SerialFetchAdNode fetchNode;
    final String reqId;
    final AtomicBoolean loaded;
    final Runnable timeoutTask;
    final AdnResult adn;
    /**
     * An uptimeMillis value; the posted tasks subtract it from SystemClock.uptimeMillis().
     */
    final long startTime;

    AdnLoadCallback(SerialFetchAdNode fetchNode, String reqId, AtomicBoolean loaded, Runnable timeoutTask, AdnResult adn, long startTime) {
        this.fetchNode = fetchNode;
        this.reqId = reqId;
        this.loaded = loaded;
        this.timeoutTask = timeoutTask;
        this.adn = adn;
        this.startTime = startTime;
    }

    public void onAdLoaded(List<AdnAdapter> adapters) {
        // compareAndSet makes the first of onAdLoaded and onAdError win; later or repeated answers
        // do nothing.
        if (loaded.compareAndSet(false, true)) {
            fetchNode.adRequest.getCostTracker().endAsChild(CtType.adRequest, reqId, null);
            // The result is posted, not handled here, so the fetch node's counters and lists
            // change only inside the posted tasks.
            ThreadUtil.post(2, new AdnLoadedTask(this, adapters));
        }
    }

    public void onAdError(AdError error) {
        if (loaded.compareAndSet(false, true)) {
            fetchNode.adRequest.getCostTracker().endAsChild(CtType.adRequest, reqId, null);
            AdLog.log("Noah-Ad", reqId, "adn failed: " + error.getErrorMessage());
            ThreadUtil.post(2, new AdnFailedTask(this));
        }
    }
}
