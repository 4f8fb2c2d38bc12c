/*
 * Fetches ads from one priority level's ad sources one at a time. fetchAd creates every configured
 * source and, under a lock, filters them by frequency control and floor price. It queues the
 * survivors in config order and starts the first through loadNext. Each source ends in
 * AdnLoadedTask, AdnFailedTask or the posted timeout task, and the latter two go through
 * onAdnDone. All three either start the next source or call notifyResult. The counters,
 * loadingAdns and leftTimeMillis are shared with those task classes, and isFinished decides when
 * the level reports success or no fill.
 */
package com.elravo.sdk.business.fetchad.ssp;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.api.AdError;
import com.elravo.apm.model.CtType;
import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.adn.AdnCreator;
import com.elravo.sdk.business.adn.AdnResult;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.cache.RecycleService;
import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.business.fetchad.FetchAdNode;
import com.elravo.sdk.business.fetchad.FetchAdRequest;
import com.elravo.sdk.business.frequently.FrequencyControl;
import com.elravo.sdk.stats.wa.AdFailureStats;
import com.elravo.sdk.util.AdLog;
import com.elravo.sdk.util.ThreadUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Most state is package-private so AdnLoadedTask and AdnFailedTask can update it directly;
 * stopped, levelId, ctType, adRequest and adnConfigs are inherited from FetchAdNode.
 */
public class SerialFetchAdNode extends FetchAdNode {
    private static final String TAG = "SerialFetchAdNode";

    /**
     * 串行拉取广告的策略控制接口
     * 在进行任一串行拉取广告时将被调用
     */
    public interface FetchInterceptor {
        /**
         * 下一个广告源的策略控制，返回true时提前结束串行。
         *
         * @param node         当前SerialFetchAdNode
         * @param priceQualified 上一个成功的广告源是否有价格大于等于底价的广告
         * @param adn          接下来将要拉取的广告源
         */
        boolean shouldSkip(FetchAdNode node, boolean priceQualified,
                           AdnResult adn);
    }

    /**
     * Candidates still to be requested, in adnConfigs order; loadNext polls one per step.
     */
    @NonNull
    private final Queue<AdnResult> pendingQueue = new ArrayDeque<>();
    /**
     * Every created source that passed the frequency and floor checks; it is only ever added to,
     * so it keeps each source's adapters after loading.
     */
    @NonNull
    private final List<AdnResult> candidates = new ArrayList<>();
    /**
     * Candidates not yet finished, both queued and in flight; a source leaves on success, failure
     * or timeout, so being absent here means done.
     */
    final List<AdnResult> loadingAdns = new ArrayList<>();
    /**
     * Sources whose timeout task fired; their late success or failure callbacks return without
     * effect.
     */
    private final List<AdnResult> timedOutAdns = new ArrayList<>();
    /**
     * Serializes the creation callbacks in fetchAd around callbackCount and the candidate lists.
     */
    private final ReentrantLock lock = new ReentrantLock();
    // 各项指标的计数
    int loadLimit = 1;
    /**
     * loadedCount counts successes against loadLimit; the limit starts at 1 and AdnLoadedTask
     * raises it whenever it starts another source, so a success alone does not finish the node
     * while the chain continues.
     */
    int loadedCount;
    /**
     * Successes, failures and timeouts together; isFinished compares this with candidateCount.
     */
    int finishedCount;
    /**
     * Creation callbacks received so far; reaching adnConfigs.size() marks the last one.
     */
    private int callbackCount;

    /**
     * Remaining serial time budget, starting at fetchAdTimeout; each finished source's elapsed
     * time is subtracted, e.g. 3000 ms with a first source taking 1200 ms leaves 1800 ms as the
     * next source's timeout.
     */
    private long leftTimeMillis = 0L;

    /**
     * Snapshot of candidates.size() taken once all creation callbacks have arrived.
     */
    private int candidateCount;
    /**
     * True when the last successful source had an adapter at or above its floor; onAdnDone clears
     * it after a failure or timeout.
     */
    boolean priceQualified;

    /**
     * Optional hook asked before each next source; it can end the chain early.
     */
    @Nullable
    private FetchInterceptor listener;

    public SerialFetchAdNode(int priority, long fetchAdTimeout,
                             @NonNull AdRequest adRequest,
                             @NonNull FetchAdRequest fetchAdRequest, @NonNull List<ServerConfig> adnConfigs,
                             int levelId) {
        super(priority, adRequest, fetchAdRequest, adnConfigs);
        this.leftTimeMillis = fetchAdTimeout;
        this.levelId = levelId;
    }

    /**
     * 该广告源是否已经超时
     */
    final boolean isTimedOut(AdnResult adn) {
        // A null source is treated as not timed out.
        if (adn != null) {
            return timedOutAdns.contains(adn);
        }
        return false;
    }

    /**
     * 请求下一个优先级广告源
     *
     * @return true表示已发起下一个广告源的请求
     */
    final boolean loadNext() {
        // stop() and abort() set stopped, so no source is requested after either.
        if (stopped) {
            adRequest.recordStep(62);
            return false;
        }
        if (!pendingQueue.isEmpty()) {
            FetchInterceptor listener = this.listener;
            // The interceptor sees the next source without removing it; a true result stops the
            // whole chain and leaves the rest queued.
            if (listener != null && listener.shouldSkip(this, priceQualified, pendingQueue.peek())) {
                // 提前结束串行
                stopped = true;
                adRequest.recordStep(62);
                return false;
            }

            // 使用前面填充好的数据
            AdnResult adn = pendingQueue.poll();

            if (adn != null) {
                final long startTime = SystemClock.uptimeMillis();
                // Runs only if no completion task cancelled it first; marking the source timed out
                // makes those tasks return early, and the source then finishes like a failure.
                final Runnable timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        String keyWords = "[" + "优先级：" + getPriority() + "]"
                                + "  [adn: " + adn.getAdnInfo().getPlacementId() + " " + adn.getAdnInfo().getAdnDesc() + "]";
                        AdLog.log("Noah-Ad", adRequest.getSlotKey(), "adn timeout: " + keyWords);
                        // adn.loadAd 发出请求后没有收到回调，视为超时
                        timedOutAdns.add(adn);
                        decrementTimeout(adn, SystemClock.uptimeMillis() - startTime);
                        onAdnDone(adn);
                    }
                };
                // postTimeout posts nothing for a delay that is not positive, which covers the
                // distributed case (-1) and a used-up budget.
                postTimeout(adn, timeoutTask, getAdnTimeout(adn));

                final AtomicBoolean adLoaded = new AtomicBoolean(false);
                RunLog.i(TAG, "Load ad serialize, total size = %d, finished size = %d, adn name = %s", adnConfigs.size(), finishedCount, adn.getAdnInfo().getAdnName());
                // The same id starts the cost tracker here and is handed to the callback.
                String requestIdStr = adn.getAdnInfo().getAdnId() + "-" + adn.getAdnInfo().getPlacementId();

                Map<String, String> extraParam = new HashMap<>();
                extraParam.put("adn_id", adn.getAdnInfo().getAdnId() + "");
                extraParam.put("placement_id", adn.getAdnInfo().getPlacementId());

                adRequest.getCostTracker().start(CtType.adRequest, requestIdStr, extraParam);

                // The callback carries startTime and timeoutTask so the completion tasks can
                // cancel the timeout and charge the elapsed time.
                adn.loadAd(new AdnLoadCallback(this, requestIdStr, adLoaded, timeoutTask, adn, startTime));

                // true tells callers a source is now in flight, so they must not report a result
                // yet.
                return true;
            }
        }
        // Reached when no queued source is left.
        adRequest.recordStep(63);
        return false;
    }

    /**
     * 触发回调当前所有success的adn
     */
    final void notifyResult() {
        // Posted to ThreadUtil with id 2, the same id the timeout tasks use.
        ThreadUtil.post(2, new Runnable() {
            @Override
            public void run() {
                // While not finished nothing is reported; a later completion calls notifyResult
                // again.
                if (isFinished()) {
                    List<AdnAdapter> successAdapters = getSuccessAdapters();
                    if (!successAdapters.isEmpty()) {
                        adRequest.recordStep(57);
                        adRequest.getCostTracker().endAsChild(ctType, String.valueOf(levelId), null);
                        notifySuccess(adRequest, successAdapters);
                    } else {

                        adRequest.recordStep(58);
                        notifyFailure(adRequest, null, AdError.NO_FILL);
                    }
                }
            }
        });
    }

    @Override
    public void fetchAd() {
        adRequest.recordStep(56);

        Map<String, String> extraParam = new HashMap<>();
        extraParam.put("level_id", levelId + "");
        adRequest.getCostTracker().start(CtType.levelBid, levelId + "", extraParam);

        // 创建各个adn，全部回调后开始串行请求
        AdnCreator.loadDependencies(adRequest, adnConfigs, new AdnCreator.AdnCreateCallback() {
            @Override
            public void onAdnResult(final AdnResult adn) {
                // Everything up to fillPendingQueue runs under the lock and each exit path unlocks
                // explicitly, so any new early return must unlock too.
                lock.lock();
                callbackCount++;
                // Callbacks beyond the configured count are dropped.
                if (callbackCount > adnConfigs.size()) {
                    adRequest.recordStep(59);
                    RunLog.e(TAG, "onCreateAdn callback times exceed");

                    lock.unlock();
                    return;
                }

                //日控 频次控制
                AdError frequencyCtrErr = FrequencyControl.getInstance().check(adn, adRequest);
                // A source rejected by frequency control is reported and never becomes a
                // candidate, but it still counts toward callbackCount.
                if (frequencyCtrErr != AdError.SUCCESS) {
                    adRequest.recordStep(60);
                    AdFailureStats.reportFailure(adRequest, adn, frequencyCtrErr);
                } else {
                    if (adn != null) {
                        // With floor checking on, a source whose configured price is below its
                        // floor is only logged, e.g. floor 10 with price 8 is skipped.
                        if (adn.getAdnInfo().isCheckFloorPrice() && adn.getAdnInfo().getFloorPrice() > adn.getPrice()) {
                            adRequest.recordStep(61);
                            AdLog.log(TAG, adn.getAdnInfo().getAdnName() + " " + adn.getAdnInfo().getPlacementId() + " config price below floor price: " + adn.getAdnInfo().getFloorPrice());
                        } else {
                            // Added to both lists; loadingAdns holds queued sources as well as the
                            // one in flight.
                            candidates.add(adn);
                            loadingAdns.add(adn);
                        }
                    }
                }

                // The last callback builds the queue and starts the chain; earlier ones only
                // unlock.
                if (callbackCount >= adnConfigs.size()) {
                    fillPendingQueue();
                    lock.unlock();

                    // Set only here, so isFinished compares against the final candidate count.
                    candidateCount = candidates.size();
                    AdLog.log("Noah-Core", adRequest.getSessionId(), adRequest.getSlotKey(), TAG, "fetch ad", "adn size:" + adnConfigs.size());

                    adRequest.recordEvent("loadAd", null);
                    // False here means no candidate survived, or the interceptor or stop ended the
                    // chain before the first request, so the level fails with NO_FILL at once.
                    if (!loadNext()) {
                        adRequest.recordStep(58);
                        notifyFailure(adRequest, null, AdError.NO_FILL);
                    }
                } else {
                    lock.unlock();
                }
            }
        });
    }

    @Override
    public boolean isFinished() {
        // E.g. with three candidates and loadLimit 1, one success finishes the node, while one
        // failure (finishedCount 1 of 3) does not.
        return loadedCount >= loadLimit || finishedCount >= candidateCount || stopped;
    }

    @Override
    public List<SspAdEntry> getAdEntries() {
        // Loaded adapters come first, then at most one entry for the first unfinished candidate in
        // candidate order.
        List<SspAdEntry> adEntries = new ArrayList<>();
        for (AdnAdapter adapter : getSuccessAdapters()) {
            adEntries.add(new SspAdEntry(adapter));
        }

        for (AdnResult candidate : candidates) {
            if (loadingAdns.contains(candidate)) {
                adEntries.add(new SspAdEntry(candidate));
                break;
            }
        }

        return adEntries;
    }

    @Override
    public void stop() {
        stopped = true;
        // stopped makes isFinished true, so this reports at once with whatever has loaded.
        notifyResult();
    }

    @Override
    public void retryLoad() {
        // Only finished candidates that produced no adapters and have caching enabled are
        // reloaded.
        for (AdnResult candidate : candidates) {
            if (!loadingAdns.contains(candidate)) {
                List<AdnAdapter> subAdapters = candidate.getAdAdapters();
                if (subAdapters == null || subAdapters.isEmpty()) {
                    if (candidate.getAdnInfo().isCacheEnabled()) {
                        RunLog.i("Noah-Cache", adRequest.getSlotKey() + " " + candidate.getAdnInfo().getPlacementId() + " retry load");
                        candidate.retryLoadAd();
                    }
                }
            }
        }
    }

    @Override
    public void attachRecycleService() {
        RecycleService recycleService = new RecycleService();

        // Same selection as retryLoad; all matching candidates share one RecycleService.
        for (AdnResult candidate : candidates) {
            if (!loadingAdns.contains(candidate)) {
                List<AdnAdapter> subAdapters = candidate.getAdAdapters();
                if (subAdapters == null || subAdapters.isEmpty()) {
                    if (candidate.getAdnInfo().isCacheEnabled()) {
                        RunLog.i("Noah-Cache", adRequest.getSlotKey() + " " + candidate.getAdnInfo().getPlacementId() + " attach recyle service");
                        candidate.attachRecyleService(recycleService);
                    }
                }
            }
        }
    }

    /**
     * 获取adn本次调用adn.loadAd()的超时时间
     * 如果开启了分布式超时并该adn支持该功能，timeout传递值为-1。否则传递leftTimeMillis
     */
    private long getAdnTimeout(AdnResult adnResult) {
        // -1 makes postTimeout skip the local timeout for sources that support distributed
        // timeout; otherwise the whole remaining budget is this source's limit.
        if (adRequest.getRequestInfo().isUseDistributedTimeout && adnResult != null && adnResult.getAdnInfo().isSupportDistributedTimeout()) {
            return -1L;
        } else {
            return leftTimeMillis;
        }
    }

    /**
     * Adn中是否存在价格大于等于底价的Adapter
     */
    final boolean hasAdapterAboveFloor(AdnResult adn) {
        // Returns false when the source has no adapters, otherwise true on the first adapter
        // priced at or above the floor, e.g. floor 5 with prices 3 and 5 gives true.
        List<AdnAdapter> subAdapters = adn.getAdAdapters();
        if (subAdapters != null && !subAdapters.isEmpty()) {
            for (AdnAdapter adapter : subAdapters) {
                if (adapter.getPrice() >= adn.getAdnInfo().getFloorPrice()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public List<AdnAdapter> collectAdapters(boolean filterOutOfFloor) {
        List<AdnAdapter> all = new ArrayList<>();
        for (AdnResult candidate : candidates) {
            // A candidate that failed or timed out may have no adapter list at all.
            if (!loadingAdns.contains(candidate) && candidate.getAdAdapters() != null) {
                for (AdnAdapter adapter : candidate.getAdAdapters()) {
                    // With filtering, adapters below their source's floor are logged and left out;
                    // a price equal to the floor passes.
                    if (filterOutOfFloor) {
                        if (adapter.getPrice() >= candidate.getAdnInfo().getFloorPrice()) {
                            all.add(adapter);
                        } else {
                            AdLog.log(TAG, candidate.getAdnInfo().getAdnName() + " " + candidate.getAdnInfo().getPlacementId() + " below floor price: " + candidate.getAdnInfo().getFloorPrice());
                        }
                    } else {
                        all.add(adapter);
                    }
                }
            }
        }
        return all;
    }

    @Override
    public int getFetchType() {
        return 1;
    }

    @Override
    public int getMaxParallelCount() {
        // One source in flight at a time, matching loadNext starting the next only after the
        // previous finishes.
        return 1;
    }

    private void fillPendingQueue() {
        // Looping over adnConfigs on the outside gives the queue config order; the identity match
        // takes the first candidate built from each config.
        for (ServerConfig adnConfig : adnConfigs) {
            for (AdnResult candidate : candidates) {
                if (candidate != null && candidate.getAdnInfo() == adnConfig) {
                    pendingQueue.offer(candidate);
                    break;
                }
            }
        }
    }

    @Override
    public void abort(int reason) {
        // Unlike stop, abort reports nothing; it forwards the reason to every candidate, finished
        // ones included.
        stopped = true;
        for (AdnResult candidate : candidates) {
            if (candidate != null) {
                candidate.onAbort(reason);
            }
        }
    }

    public void setListener(@Nullable FetchInterceptor listener) {
        this.listener = listener;
    }

    /**
     * Shared by the timeout task and AdnFailedTask; it counts the source as finished without a
     * success, then loads the next source or reports.
     */
    synchronized void onAdnDone(AdnResult adn) {
        finishedCount++;
        // A failed or timed-out source has no qualifying price, so the interceptor sees false at
        // the next step.
        priceQualified = false;
        loadingAdns.remove(adn);
        if (!loadNext()) {
            notifyResult();
        }
    }

    /**
     * 更新剩余串行的可用时间。
     */
    void decrementTimeout(@NonNull AdnResult adn, long realtimeElapsed) {
        if (!pendingQueue.isEmpty()) {
            // 待请求的广告源存在时更新left时间，如果已填充完毕则不需要做后续计算。
            // 支持分布式超时的广告源不计入已用时间。
            if (adRequest.getRequestInfo().isUseDistributedTimeout && adn.getAdnInfo().isSupportDistributedTimeout()) {
                realtimeElapsed = 0L;
            }
            AdLog.log(TAG, "update left time adn name = " + adn.getAdnInfo().getAdnName() + " pid: " + adn.getAdnInfo().getPlacementId() + " decrement = " + realtimeElapsed);
            // The budget can reach zero or below, after which later sources get no local timeout.
            leftTimeMillis -= realtimeElapsed;
        }
    }

    private void postTimeout(AdnResult adn, Runnable timeoutTask, long delay) {
        if (delay > 0) { //如果timeout不大于0，则不post delay了
            ThreadUtil.postDelayed(2, timeoutTask, delay);
        }
        if (adn != null) {
            AdLog.log(TAG, "post adn time out " + adn.getAdnInfo().getAdnName() + " pid: " + adn.getAdnInfo().getPlacementId() + " timeout = " + delay);
        }
    }

    void cancelTask(Runnable runnable) {
        // Removes a timeout that has not run yet; each completion task calls this before handling
        // its result.
        ThreadUtil.removeRunnable(runnable);
    }
}
