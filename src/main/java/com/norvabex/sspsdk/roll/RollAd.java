/*
 * Plays a sequence of roll video ads in one VideoPlayer, stepping through the response's ad list
 * until the list ends or the played time reaches the response's total duration. The constructor
 * picks the first playable ad and builds the player. The player then reports start, progress,
 * completion, stop, error and close through onRollEvent and onProgress, and each completion or
 * first error rebinds the same player to the next ad with the time that is left. finish and
 * destroy hand the player to RollFinishTask on the executor for release and flush queued reports,
 * and finish also tells the listener whether the roll ran out or was closed.
 */
package com.norvabex.sspsdk.roll;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvabex.sspsdk.IQyRoll;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.component.webview.StringChecks;
import com.norvabex.sspsdk.constant.AdEvent;
import com.norvabex.sspsdk.constant.ReportKey;
import com.norvabex.sspsdk.core.click.ClickHandler;
import com.norvabex.sspsdk.core.model.AdData;
import com.norvabex.sspsdk.core.model.AdResponse;
import com.norvabex.sspsdk.core.report.EventReporter;
import com.norvabex.sspsdk.core.roll.ClickEvent;
import com.norvabex.sspsdk.core.report.ReportDispatcher;
import com.norvabex.sspsdk.executor.TaskExecutor;
import com.norvabex.sspsdk.player.banner.AdVideoView;
import com.norvabex.sspsdk.player.banner.VideoPlayer;
import com.norvabex.sspsdk.ssp.callback.RollViewCallback;
import com.norvabex.sspsdk.util.HashUtil;
import com.norvabex.sspsdk.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RollAd implements IQyRoll, RollViewCallback {

    /**
     * Bind context.
     */
    private Context context = null;

    /**
     * Ad list.
     */
    private List<AdData> adList = null;

    /**
     * The ad bound to the player; when moveToNextAd skips an ad whose creative URL is empty, that
     * ad is left here and adds no time on the next step.
     */
    private AdData currentAd = null;

    /**
     * Ad view.
     */
    VideoPlayer rollView = null;

    /**
     * Ad content view.
     */
    private AdVideoView adView = null;

    /**
     * The index of the ad list that is currently playing.
     */
    private int currentIndex = 0;

    /**
     * The total number of list items.
     */
    private int adCount = 0;

    /**
     * Total length of ad time.
     */
    private int totalDuration = 0;

    /**
     * Ad duration configuration.
     */
    private int positionDuration = 0;

    /**
     * Played duration.
     */
    private int playedDuration = 0;

    /**
     * Total number of error occurred.
     */
    private int errorCount = 0;

    /**
     * One-based position of the last ad reported as started, -1 until the first start; it keeps
     * onAdStart to one call per ad and lets onAdClicked credit a click to the ad still on screen
     * after currentIndex has moved on.
     */
    private int lastStartIndex = -1;

    /**
     * Every call to it checks for null, so events that arrive before a listener is set still reach
     * the reporter but no app callback.
     */
    private IQyRoll.IRollAdInteractionListener listener = null;

    /**
     * Copied from the slot and written into the clicked ad just before ClickHandler handles the
     * click.
     */
    private boolean autoDownload = true;

    private boolean mute = false;

    /**
     * rollView stays null, so getRollView returns null, when the response has no ads, a null list,
     * or no ad with a creative URL inside the total duration; otherwise the first ad is bound and
     * autoplay follows the response.
     */
    public RollAd(@NonNull Context context, @NonNull AdResponse adResponse, QyAdSlot adSlot) {
        this.context = context;
        // currentIndex is incremented right after each pick, so it holds the one-based position of
        // currentAd: the ad at list index 0 gives 1, and that value is what listeners receive.
        this.currentIndex = 0;
        this.totalDuration = adResponse.getTotalDuration();
        this.positionDuration = adResponse.getPositionDuration();
        this.adCount = adResponse.getAdCount();
        this.autoDownload = adSlot.isAutoDownloadInLandingPage();
        this.mute = adSlot.isMute();

        if (this.adCount <= 0) {
            return;
        }

        adList = adResponse.getAds();
        if (adList == null) {
            return;
        }
        startRoll(adResponse.isAutoPlay());
    }

    /**
     * Returns true with currentAd on the next ad that has a creative URL, or false once the list
     * is used up or the time is spent; with a total duration of 0 the first check already fails.
     * Ads without a URL are still prepared and consumed.
     */
    private boolean moveToNextAd() {
        while (currentIndex < adCount) {
            // Adds the duration of the ad just finished before picking the next; with total 30 and
            // ads of 15 and 15, the third pick stops at 30. A skipped ad adds nothing.
            playedDuration += (currentAd != null && !StringChecks.isEmpty(currentAd.getCreativeUrl()) ? currentAd.getAdDuration() : 0);
            if (playedDuration >= totalDuration) {
                return false;
            }
            currentAd = adList.get(currentIndex++);

            // The creative URL is checked only after prepare, so an ad is judged on its state
            // after preparing.
            currentAd.prepare();

            if (!StringChecks.isEmpty(currentAd.getCreativeUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * eventType 1 means the roll ran out and calls onAllComplete, 2 means it was closed and calls
     * onAdSkipped; if queuing the release fails, that is logged and the listener is still told.
     */
    private void finish(@IntRange(from = 1, to = 2) int eventType) {
        try {
            TaskExecutor.getExecutor().execute(new RollFinishTask(this));
        } catch (Exception e) {
            Logger.error("ssp_sdk", "ssp_roll", e);
        }

        if (this.listener != null) {
            if (eventType == 1) {
                this.listener.onAllComplete();
            } else {
                this.listener.onAdSkipped();
            }
        }
        ReportDispatcher.getInstance().flush();
    }

    /**
     * Same release and report flush as finish, but with no listener callback.
     */
    @Override
    public void destroy() {
        try {
            TaskExecutor.getExecutor().execute(new RollFinishTask(this));
        } catch (Exception e) {
            Logger.error("ssp_sdk", "ssp_roll", e);
        }

        ReportDispatcher.getInstance().flush();
    }

    @Override
    public int getAdCount() {
        return adCount;
    }

    @Override
    @Nullable
    public View getRollView() {
        return rollView;
    }

    @Override
    public int getTotalDuration() {
        return totalDuration;
    }

    @Override
    public void setRollInteractionListener(@NonNull IRollAdInteractionListener interactionListener) {
        this.listener = interactionListener;
    }

    /**
     * The player is built only after a playable ad is found; this object becomes its callback, the
     * AdVideoView built with the slot's mute flag becomes its content, and the first ad gets the
     * full total and position durations.
     */
    private void startRoll(boolean play) {
        boolean hasAd = moveToNextAd();
        if (!hasAd) {
            return;
        }

        rollView = new VideoPlayer(context, null);
        adView = new AdVideoView(context, this.mute);
        rollView.setRollViewCallback(this);
        rollView.setAdVideoView(adView);

        rollView.bindAd(currentAd, totalDuration, positionDuration);
        adView.setAutoPlay(play);
    }

    @Override
    public void onProgress(int id) {
        EventReporter.getInstance().reportProgress(currentAd, id);
    }

    private void refreshRoll() {
        // A released or never-built player means the roll is over, so no further ad is picked.
        if (rollView == null) {
            return;
        }

        boolean hasAd = moveToNextAd();
        if (hasAd) {
            try {
                if (rollView != null) {
                    rollView.reset();
                    // Only the time that is left is passed on: with total 30, position 30 and 15
                    // already played, the next ad is bound with 15 and 15.
                    rollView.bindAd(currentAd,
                            totalDuration - playedDuration, positionDuration - playedDuration);
                }
            } catch (Exception e) {
                Logger.error("ssp_sdk", "ssp_roll", e);
            }
        } else {
            finish(1);
        }
    }

    @Override
    public void onRollEvent(int eventType) {
        // Read before refreshRoll advances currentIndex, so listeners get the position of the ad
        // that ended or failed, not of the next one.
        int index = currentIndex;
        if (eventType == 11) {
            // The next ad is bound before onAdComplete; when the finished ad was the last one,
            // finish calls onAllComplete before onAdComplete.
            refreshRoll();
            if (listener != null) {
                listener.onAdComplete(index);
            }
        } else if (eventType == 8) {
            EventReporter.getInstance().report(currentAd, AdEvent.AD_EVENT_STOP, null);
        } else if (eventType == -1) {
            // Give up the whole roll after two errors in a row.
            if (++errorCount >= 2) {
                // The count resets on each start, so only errors with no start between them add
                // up; the second one ends the roll as complete, and onAdError is not called for
                // that ad.
                finish(1);
            } else {
                refreshRoll();
                if (listener != null) {
                    listener.onAdError(index);
                }
            }
        } else if (eventType == 12) {
            EventReporter.getInstance().report(currentAd, AdEvent.AD_EVENT_CLOSE, null);
            // A close ends the whole roll as skipped, not just the current ad.
            finish(2);
        } else if (eventType == 4) {
            errorCount = 0;
            Map<ReportKey, Object> timeMap = new HashMap<>(2);
            // A failure while measuring the view is logged, and the start is still reported with
            // whatever the map holds by then.
            try {
                timeMap.put(ReportKey.KEY_VIEW_COORDINATE, HashUtil.getViewCoordinate(adView));
                timeMap.put(ReportKey.KEY_AD_VIEW_RECT, adView.getWidth() + "_" + adView.getHeight());
            } catch (Exception e) {
                Logger.error("ssp_sdk", "", e);
            }

            EventReporter.getInstance().report(currentAd, AdEvent.AD_EVENT_START, timeMap);

            if (listener != null) {
                // Repeated start events for one ad are reported each time, but the listener hears
                // only the first.
                if (lastStartIndex != index) {
                    lastStartIndex = index;
                    listener.onAdStart(index);
                }
            }
        }
    }

    @Override
    public void onAdClicked(@NonNull ClickEvent event) {
        AdData adData = currentAd;
        int index = currentIndex;
        // If the current ad has not started yet, the click goes to the last started ad: with
        // lastStartIndex 2 and currentIndex 3 it uses adList.get(1) and index 2. With no ad
        // started yet (-1), the click is dropped.
        if (lastStartIndex != index) {
            int last = lastStartIndex;
            if (last > 0) {
                adData = adList.get(last - 1);
                index = last;
            } else {
                return;
            }
        }

        Map<ReportKey, Object> dataMap = HashUtil.buildClickData(event, adView);
        EventReporter.getInstance().report(adData, AdEvent.AD_EVENT_CLICK, dataMap);

        adData.setAutoDownloadInLandingPage(autoDownload);
        int result = ClickHandler.handleClick(context, adData, event);

        // -1 from ClickHandler ends handling after the click report, with no listener call.
        if (result == -1) {
            return;
        }

        // Opened through a deep link.
        if (result == 4) {
            EventReporter.getInstance().report(adData, AdEvent.AD_EVENT_DEEPLINK, null);
        }

        if (listener != null) {
            listener.onAdClick(index, event.getActionType().getValue());
        }
    }
}
