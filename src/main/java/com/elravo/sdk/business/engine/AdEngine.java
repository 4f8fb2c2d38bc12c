/*
 * Drives one ad fetch from request to result as a process-wide singleton. fetchAd runs a
 * FetchTask. After SDK init succeeds, FetchInitCallback creates the handlers and has configLoader
 * load config; onConfigLoaded resets records and startFetch hands the request to finishHandler.
 * When mediation reports back through onMediationFetch, dispatchFetch dedups and queues requests
 * under a shared lock before mediationFetcher.fetch. Results arrive through onAdsReady,
 * onFetchError, onSlotError or onConfigFail and end in onAdsLoaded or reportFetchFail. Both paths
 * reach finishFetch, which removes the request from requestQueue and dispatches the next queued or
 * downgrade request.
 */
package com.elravo.sdk.business.engine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.api.AdError;
import com.elravo.api.IAppStateHelper;
import com.elravo.api.SdkDebugEnvoy;
import com.elravo.apm.model.CtType;
import com.elravo.logger.NHLogger;
import com.elravo.logger.util.AdProcessRecord;
import com.elravo.sdk.business.adn.adapter.AdAdapter;
import com.elravo.sdk.business.cache.CacheManager;
import com.elravo.sdk.business.downgrade.DowngradeManager;
import com.elravo.sdk.business.fetchad.FetchAdListener;
import com.elravo.sdk.business.negative.NegativeManager;
import com.elravo.sdk.stats.session.SessionStats;
import com.elravo.sdk.stats.wa.WaStats;
import com.elravo.sdk.util.LogUtil;
import com.elravo.sdk.util.ThreadUtil;
import com.elravo.sdk.util.TaskExecutor;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class AdEngine implements MediationFetcher.MediationListener, ConfigLoader.ConfigLoadListener, FetchAdListener {

    private static final String LOG_TAG = "AdEngine";

    /**
     * Created lazily by initHandlers; volatile, so handlers created on one thread are visible to
     * callbacks on other threads.
     */
    private volatile MediationFetcher mediationFetcher;
    volatile ConfigLoader configLoader;

    /**
     * Holds requests that go through deduplication; it is read and changed only while lock is
     * held.
     */
    private final RequestQueue requestQueue = new RequestQueue();
    /**
     * Must be reentrant, because finishFetch calls dispatchFetch for a downgrade retry while
     * holding the lock, and dispatchFetch locks it again.
     */
    private final ReentrantLock lock = new ReentrantLock();
    private volatile FinishHandler finishHandler;
    private volatile RemoteConfigHandler remoteConfigHandler;

    private void dispatchFetch(AdRequest adRequest) {
        int requestType = adRequest.getAdCallerType();
        AdRequest dispatch = adRequest;
        // 非 1/5/100 类型或开启串行请求时，先排队去重再发起
        if ((requestType != 1 && requestType != 5 && requestType != 100) || adRequest.getRequestInfo().enableSerialRequest) {
            boolean repeated;
            boolean pending = false;
            this.lock.lock();
            try {
                this.requestQueue.add(adRequest);
                // A request that repeats a queued one fails with TASK_REPEAT, and finishFetch then
                // removes it without advancing the queue.
                repeated = this.requestQueue.isRepeat(adRequest);
                if (!repeated) {
                    pending = this.requestQueue.isPending(adRequest);
                    if (!pending) {
                        dispatch = this.requestQueue.next(adRequest);
                    }
                }
            } finally {
                this.lock.unlock();
            }
            if (repeated) {
                this.reportFetchFail(true, adRequest, AdError.TASK_REPEAT);
                return;
            }
            // A pending request is still sent now when it allows parallel loading; otherwise it
            // waits in the queue until finishFetch releases it.
            if (pending && !adRequest.allowParallel()) {
                dispatch = null;
            }
        }
        if (dispatch != null) {
            WaStats.statDispatch(dispatch);
            //判断是否需要降级，需要的话进行分流请求
            if (DowngradeManager.getInstance().needDowngrade(dispatch)) {
                DowngradeManager.getInstance().getHandler().onDispatch(dispatch);
            }
            this.mediationFetcher.fetch(dispatch);
        }
    }

    /**
     * Starts the loadToLoaded timer that onAdsLoaded or reportFetchFail later ends, then passes
     * the request to the finish handler.
     */
    private void startFetch(@NonNull AdRequest request) {
        SessionStats.recordFetchStart(request);
        WaStats.statFetchStart(request);
        request.recordStage("fetchAd", null);
        request.getApmTracker().start(CtType.loadToLoaded);
        this.finishHandler.start(request);
    }

    private AdEngine() {
    }

    /**
     * Runs on a ThreadUtil thread and does nothing while the context is unavailable. Handlers are
     * created first because mediationFetcher stays null until initHandlers has run.
     */
    public void prepareAd(@NonNull final AdRequest request) {
        ThreadUtil.runOnThread(2, new Runnable() {
            @Override
            public void run() {
                if (!request.getAdContext().isAvailable()) {
                    return;
                }
                AdEngine.this.initHandlers(request.getAdContext());
                AdEngine.this.mediationFetcher.prepare(request);
            }
        });
    }

    /**
     * Clears the context's fetch, load and cache records before the fetch starts, so counts from
     * an earlier fetch are not carried over.
     */
    @Override
    public void onConfigLoaded(@NonNull AdRequest request, String mediationID, String slotKey) {
        request.recordLifeCycle(4, new String[0]);
        request.getAdContext().getFetchRecord().reset();
        request.getAdContext().getLoadRecord().reset();
        request.getAdContext().getCacheRecord().reset();
        CacheManager.getInstance().onRequest(request);
        startFetch(request);
    }

    /**
     * When submitTaskAtCallerThread is set, FetchTask runs synchronously and its exceptions reach
     * the caller. Otherwise it runs through TaskExecutor.runAsync, and any Throwable is sent to
     * NHLogger instead of escaping.
     */
    public void fetchAd(@NonNull final AdRequest adRequest) {
        final Runnable task = new FetchTask(this, adRequest);
        if (AdContext.getInitParams() != null && AdContext.getInitParams().getSubmitTaskAtCallerThread()) {
            task.run();
        } else {
            TaskExecutor.runAsync(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        NHLogger.sendException(e);
                    }
                }
            });
        }
    }

    synchronized void initHandlers(AdContext adContext) {
        // Lazy creation is synchronized, so concurrent first uses share one set of handlers.
        if (this.configLoader == null) {
            this.configLoader = new ConfigLoader(this);
        }
        if (this.mediationFetcher == null) {
            this.mediationFetcher = new MediationFetcher(this);
        }
        if (this.finishHandler == null) {
            this.finishHandler = new FinishHandler(this);
        }
    }

    @Override
    public void onConfigFail(@NonNull AdRequest request, String msg) {
        request.recordLifeCycle(5, new String[0]);
        reportFetchFail(true, request, AdError.CONFIG_ERROR);
    }

    /**
     * Success path: ends the timer, records stats, and tags the event pre_sus for pre-requests or
     * ad_loaded otherwise. It then stores the adapters and finishes with no error so the next
     * queued request can go out. For a pre-request, adapters may be null here.
     */
    private void onAdsLoaded(@NonNull final AdRequest adRequest, @Nullable final List<AdAdapter> adapters) {
        adRequest.getApmTracker().end(CtType.loadToLoaded.type);
        SessionStats.recordFetchResult(adRequest, 1, adapters);
        WaStats.statFetchResult(adRequest, 1, adapters, null);
        WaStats.statEvent(adRequest, adRequest.getAdContext(), adRequest.isPreRequest() ? "pre_sus" : "ad_loaded", adapters, null);
        if (adapters != null) {
            for (AdAdapter adapter : adapters) {
                adapter.updateAdnContext(adRequest.getAdnContext());
                String message = "ad load: [" + adRequest.getLogTag() + "] [load " + adapters.size() + " ad] [" + adapter.getAdnInfo().getAdnName() +
                                   "] [" + adapter.getAdnInfo().getPlacementId() + "]";
                LogUtil.logSlot("Noah-Ad", adRequest.getSlotKey(), new String[]{message});
            }
        }
        NegativeManager.INSTANCE.bind(adRequest, adapters);
        adRequest.setAdapters(adapters);
        finishFetch(adRequest, null);
    }

    /**
     * Reached once mediation has resolved the request. While a downgrade is needed, the original
     * request is not dispatched; only the generated retry is, and nothing goes out if no retry is
     * created.
     */
    @Override
    public void onMediationFetch(AdRequest adRequest, String mediationID, String slotKey) {
        LogUtil.log(LOG_TAG, new String[]{"from mediation:" + mediationID + "  slotKey:" + slotKey});
        adRequest.recordLifeCycle(2, new String[0]);

        SdkDebugEnvoy.getInstance().hookSlotKey(adRequest);
        //需要降级时，生成并直接发起降级请求，此次回调的请求不再发起
        if (DowngradeManager.getInstance().needDowngrade(adRequest)) {
            AdRequest retryRequest = DowngradeManager.getInstance().getHandler().createDowngradeRequest(adRequest);
            if (null != retryRequest) {
                dispatchFetch(retryRequest);
            }
        } else {
            dispatchFetch(adRequest);
        }
    }

    /**
     * Under downgrade, the handler picks the next retry, which is dispatched while the lock is
     * still held. Otherwise the queue's next request is dispatched after unlocking, except after a
     * TASK_REPEAT failure.
     */
    private void finishFetch(AdRequest request, @Nullable AdError adError) {
        this.lock.lock();
        AdRequest dispatch = null;
        try {
            this.requestQueue.remove(request);
            //尝试启动降级请求
            if (DowngradeManager.getInstance().needDowngrade(request)) {
                DowngradeManager.getInstance().getHandler().onFinish(request);
                AdRequest retryRequest = DowngradeManager.getInstance().getHandler().nextDowngradeRequest(request);
                if (null != retryRequest) {
                    dispatchFetch(retryRequest);
                }
            } else {
                if (adError == null || adError.getErrorCode() != AdError.TASK_REPEAT.getErrorCode()) {
                    dispatch = this.requestQueue.next(request);
                }
            }
        } finally {
            this.lock.unlock();
        }
        if (null != dispatch) {
            // The next queued request is dispatched outside the lock; its init check, config load
            // and fetch start already ran when it was queued.
            dispatchFetch(dispatch);
        }
    }

    @Override
    public void onSlotError(AdRequest request, String msg) {
        request.recordLifeCycle(3, new String[0]);
        WaStats.statSlotError(request, msg);
        reportFetchFail(true, request, AdError.SLOT_ERROR);
    }

    /**
     * Attaches the request to each adapter first. Pre-requests count as loaded even with a null or
     * empty list. A normal request with no adapters fails with its last error, which becomes
     * INTERNAL_ERROR if that error is null.
     */
    @Override
    public void onAdsReady(@NonNull AdRequest request, @Nullable List<AdAdapter> adapters) {
        request.recordLifeCycle(6, new String[0]);
        if (null != adapters) {
            for (AdAdapter adapter : adapters) {
                adapter.attachRequest(request);
            }
        }
        if (request.isPreRequest()) {
            onAdsLoaded(request, adapters);
        } else {
            if (adapters == null || adapters.isEmpty()) {
                reportFetchFail(true, request, request.getLastError());
            } else {
                onAdsLoaded(request, adapters);
                IAppStateHelper appStateHelper = AdContext.getInitParams().getAppStateHelper();
                if (appStateHelper != null) {
                    appStateHelper.notifyBidDetail(request.getBidDetail());
                }
            }
        }
        AdProcessRecord.getProcess(request.getProcessKey()).end();
    }

    /**
     * Fails the request with full reporting, so it also leaves the queue, and ends its process
     * record as onAdsReady does.
     */
    @Override
    public void onFetchError(@NonNull AdRequest request, @Nullable AdError adError) {
        request.recordLifeCycle(7, new String[0]);
        reportFetchFail(true, request, adError);
        AdProcessRecord.getProcess(request.getProcessKey()).end();
    }

    /**
     * For example, CONFIG_ERROR with a last error message M becomes CONFIG_ERROR with M appended.
     * With reportImpl false, only the timer end, the log line and the stored error happen, with no
     * stats and no queue release; FetchInitCallback uses this when init fails before the request
     * reaches the queue.
     */
    void reportFetchFail(boolean reportImpl, @NonNull AdRequest request, @Nullable AdError adError) {
        request.getApmTracker().end(CtType.loadToLoaded.type);
        AdError error;
        if (adError != null) {
            // The request's last error message, if any, is appended to the given error; a null
            // error becomes INTERNAL_ERROR.
            error = request.getLastError() != null ? adError.appendMessage(request.getLastError().getErrorMessage()) : adError;
        } else {
            error = AdError.INTERNAL_ERROR;
        }
        LogUtil.logSlot("Noah-Ad", request.getLogTag() + " " + request.getSlotKey(),
                new String[]{" fetch ad result fail error message: " + error.getErrorMessage()});
        request.setError(error);
        if (reportImpl) {
            SessionStats.recordFetchResult(request, 0, null);
            WaStats.statFetchResult(request, 0, null, error);
            WaStats.statEvent(request, request.getAdContext(), "ad_failed", null, error);

            // The adError as passed in, not the merged error, decides in finishFetch whether the
            // queue advances.
            finishFetch(request, adError);
        }
    }

    static class InstanceHolder {
        static AdEngine instance = new AdEngine();
    }

    public static AdEngine getInstance() {
        return InstanceHolder.instance;
    }
}
