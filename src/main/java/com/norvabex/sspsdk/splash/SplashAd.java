/*
 * Shows one splash ad with a skip control and a countdown, and reports the outcome to the loading
 * manager and to the app listener. SplashAdManager creates it and calls bindAd. The view then
 * reports through onAction: action 1 adds an overlay and hands the ad to the manager, and any
 * other action reports an error. Taps arrive at onEvent, which reports clicks, lets ClickHandler
 * open the ad, and moves state to STATE_FINISH after a skip or a handled click. The countdown runs
 * as one-second messages on the executor's looper and ends with onAdTimeOver.
 */
package com.norvabex.sspsdk.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvabex.sspsdk.IQySplash;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.component.webview.StringChecks;
import com.norvabex.sspsdk.constant.ActionType;
import com.norvabex.sspsdk.constant.AdEvent;
import com.norvabex.sspsdk.constant.ReportKey;
import com.norvabex.sspsdk.core.click.ClickHandler;
import com.norvabex.sspsdk.core.model.AdData;
import com.norvabex.sspsdk.core.report.EventReporter;
import com.norvabex.sspsdk.core.roll.AdViewListener;
import com.norvabex.sspsdk.core.roll.ClickEvent;
import com.norvabex.sspsdk.core.roll.OverlayConfig;
import com.norvabex.sspsdk.core.roll.OverlayView;
import com.norvabex.sspsdk.executor.TaskExecutor;
import com.norvabex.sspsdk.util.HashUtil;
import com.norvabex.sspsdk.util.Logger;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

final class SplashAd implements IQySplash, AdViewListener {

    /**
     * Interaction state.
     */
    static final int STATE_UNKNOWN = 0;
    /**
     * The only value state changes to; nothing sets it back to STATE_UNKNOWN.
     */
    static final int STATE_FINISH = -1;

    /**
     * Context.
     */
    private Context context;

    /**
     * Each message is one tick that takes 1000 ms off and shows the whole seconds left. Starting
     * from 3500, the view shows 2, 1, 0 and 0 as the time falls to -500, and then the ticks stop
     * and onAdTimeOver fires.
     */
    private Handler countdownHandler = new Handler(TaskExecutor.getLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (isCounting.get() && splashView != null) {
                countdownMs -= 1000;
                splashView.updateCountdown(countdownMs / 1000);
            }
            if (countdownMs > 0) {
                // Clearing pending ticks first leaves at most one queued after each tick.
                countdownHandler.removeMessages(1);
                countdownHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                // Removes everything queued on this handler, so no tick follows the time-over
                // call.
                countdownHandler.removeCallbacksAndMessages(null);
                if (interactionListener != null) {
                    interactionListener.onAdTimeOver();
                }
            }
        }
    };

    /**
     * Remaining time.
     */
    private int countdownMs = 5000;

    /**
     * Timer counting.
     */
    AtomicBoolean isCounting = new AtomicBoolean(false);

    IQySplash.IAdInteractionListener interactionListener;

    AtomicInteger state = new AtomicInteger(STATE_UNKNOWN);

    /**
     * Ad data.
     */
    AdData adData = null;

    /**
     * Null until bindAd succeeds; onAction checks it before handing the ad to the manager.
     */
    SplashView splashView = null;

    /**
     * Ad slot of current ad;
     */
    QyAdSlot slot = null;

    /**
     * Read from the creative's isSkippable flag, true when it is absent; when false, a close
     * counts only after the countdown reaches zero.
     */
    private boolean skippable = true;

    /**
     * Must be a SplashManagerCallback, because onAction casts it to reach the manager; with none
     * set, onAction reports to no manager.
     */
    private SplashCallback callback;

    SplashAd(Context context, @Nullable QyAdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /**
     * Needs a bound ad, because adData is null until bindAd stores one.
     */
    @NonNull
    @Override
    public Map<String, String> getAdExtra() {
        return adData.getAdExtra();
    }

    @Override
    public View getSplashView() {
        return splashView;
    }

    @Override
    public void setSplashInteractionListener(@NonNull IQySplash.IAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    void setCallback(SplashCallback callback) {
        this.callback = callback;
    }

    /**
     * An ad without a creative URL becomes onAction(0), which ends the load with error 9 and
     * leaves splashView null. Otherwise the countdown starts from the ad's splash duration, and
     * the slot must be non-null because its auto-download flag is read here.
     */
    void bindAd(AdData ad) {
        if (StringChecks.isEmpty(ad.getCreativeUrl())) {
            Logger.error("ssp_splash", "creative url is empty.", null);
            this.onAction(0);
            return;
        }
        this.adData = ad;
        this.countdownMs = ad.getSplashDuration();
        this.adData.setAutoDownloadInLandingPage(slot.isAutoDownloadInLandingPage());

        this.splashView = new SplashView(context);
        skippable = ad.getCreativeObject().optBoolean("isSkippable", true);
        this.splashView.bind(ad, skippable, slot);
        this.splashView.setViewListener(this);
    }

    @Override
    public void onAction(int action) {
        // Only action 1 adds the overlay, which is anchored on the splash view and reports back
        // through a SplashOverlayListener for this ad.
        if (1 == action) {
            OverlayConfig overlayConfig = new OverlayConfig.Builder().setAnchorView(splashView).build();
            OverlayView overlayView = new OverlayView(context, overlayConfig);
            splashView.addView(overlayView);
            overlayView.setOverlayListener(new SplashOverlayListener(this));
            overlayView.start(true);
        }
        if (callback != null) {
            SplashManagerCallback managerCallback = (SplashManagerCallback) callback;
            // Every action other than 1, and action 1 without a view, ends the load with error 9;
            // once the manager has already responded, either call is dropped there.
            if (action == 1 && getSplashView() != null) {
                SplashAdManager.dispatchAd(managerCallback.manager, this);
            } else {
                managerCallback.manager.notifyError(9);
            }
        }
    }

    @Override
    public void onEvent(ClickEvent event) {
        int state = this.state.get();
        ActionType actionType = event.getActionType();
        // A splash already finished by a skip or a handled click takes no further taps.
        if (state == STATE_FINISH) {
            return;
        }

        if (ActionType.CLOSE.equals(actionType)) {
            // A close counts only if the ad is skippable or the countdown has run out; otherwise
            // it is dropped without a report and the splash stays open.
            if (skippable || countdownMs <= 0) {
                this.state.set(STATE_FINISH);
                countdownHandler.removeCallbacksAndMessages(null);
                if (interactionListener != null) {
                    interactionListener.onAdSkip();
                }
                Map<ReportKey, Object> dataMap = HashUtil.buildClickData(event, splashView);
                EventReporter.getInstance().report(this.adData, AdEvent.AD_EVENT_CLICK, dataMap);
            }
            return;
        }

        // Any other tap is reported as a click before ClickHandler runs, so it is counted even
        // when handling fails.
        Map<ReportKey, Object> dataMap = HashUtil.buildClickData(event, splashView);
        EventReporter.getInstance().report(this.adData, AdEvent.AD_EVENT_CLICK, dataMap);

        int result = ClickHandler.handleClick(context, this.adData, event);
        // -1 leaves state unchanged and the countdown running, so the user can tap again.
        if (result == -1) {
            return;
        }
        // Opened through a deep link.
        if (result == 4) {
            EventReporter.getInstance().report(this.adData, AdEvent.AD_EVENT_DEEPLINK, null);
        }

        // Stopping the countdown keeps onAdTimeOver from following a click.
        this.state.set(STATE_FINISH);
        countdownHandler.removeCallbacksAndMessages(null);
        if (interactionListener != null) {
            interactionListener.onAdClick();
        }
    }

    /** Started by the overlay once the splash shows: the first tick comes one second later. */
    void startCountdown() {
        isCounting.set(true);
        countdownHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Declares no methods; onAction uses it only by casting it to SplashManagerCallback.
     */
    public interface SplashCallback {
    }
}
