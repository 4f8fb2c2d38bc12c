/*
 * Loads one splash ad for a slot and reports one outcome to the app listener: loaded, error or
 * timeout. loadAd starts a timeout and an ad request, and a successful response builds a SplashAd
 * on the executor, which later calls dispatchAd or notifyError. The responded flag lets only the
 * first outcome through, and each listener call is posted to a handler on the executor's looper.
 */
package com.norvabex.sspsdk.splash;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.core.model.AdData;
import com.norvabex.sspsdk.core.model.AdResponse;
import com.norvabex.sspsdk.core.request.AdRequestCallback;
import com.norvabex.sspsdk.core.request.AdRequester;
import com.norvabex.sspsdk.executor.TaskExecutor;
import com.norvabex.sspsdk.util.Logger;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SplashAdManager implements AdRequestCallback {

    IQYNative.SplashAdListener listener;

    /**
     * Context.
     */
    private Context context;

    /**
     * Ad slot.
     */
    private QyAdSlot slot;

    /**
     * Splash timeout value.
     */
    private int timeoutMs = 0;

    private Handler handler = new Handler(TaskExecutor.getLooper());

    /**
     * The flag is set true when response or timeout.
     */
    private AtomicBoolean responded = new AtomicBoolean(false);

    public SplashAdManager(Context context) {
        this.context = context;
    }

    /**
     * Load ad material.
     *
     * @param slot     Ad slot.
     * @param listener Ad interaction listener.
     */
    public void loadAd(QyAdSlot slot, @NonNull IQYNative.SplashAdListener listener) {
        this.listener = listener;
        this.slot = slot;
        // Timeouts below 1380 ms are raised to it: a slot timeout of 1000 waits 1380, and one of
        // 3000 waits 3000.
        int timeout = Math.max(slot.getTimeOut(), 1380);
        this.timeoutMs = timeout;
        // Posted before the request and never removed; if a response came first, the timeout finds
        // responded already set and does nothing.
        handler.postDelayed(timeoutTask, timeout);

        new AdRequester().requestAd(slot, 0, this);
    }

    @Override
    public void onSuccess(@NonNull AdResponse adResponse) {
        if (listener == null) {
            return;
        }

        try {
            List<AdData> ads = adResponse.getAds();
            if (ads == null || ads.isEmpty()) {
                // No ad in the response.
                notifyError(3);
            } else {
                // Only the first ad is built into a SplashAd, on the executor; any further ads are
                // ignored.
                TaskExecutor.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        showAd(SplashAdManager.this, ads.get(0));
                    }
                });
            }
        } catch (Exception e) {
            Logger.error("ssp_splash_manager", "onSuccess: ", e);
            // A failure while reading the response ends the load with error 2.
            notifyError(2);
        }
    }

    @Override
    public void onError(int errorCode, @NonNull String errorMsg) {
        if (listener == null) {
            return;
        }
        // The requester's code is passed on unchanged, and notifyError sends it with an empty
        // message.
        notifyError(errorCode);
    }

    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (listener == null) {
                return;
            }
            // A timeout wins only if no ad or error was delivered first; after that, a splash that
            // finishes binding can no longer be dispatched.
            if (responded.compareAndSet(false, true)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTimeout();
                    }
                });
            }
        }
    };

    /**
     * The callback carries the manager, so the SplashAd's onAction can reach dispatchAd or
     * notifyError.
     */
    static void showAd(SplashAdManager manager, AdData ad) {
        SplashAd splashAd = new SplashAd(manager.context, manager.slot);
        splashAd.setCallback(new SplashManagerCallback(manager));
        splashAd.bindAd(ad);
    }

    static void dispatchAd(final SplashAdManager manager, final SplashAd splashAd) {
        if (manager.listener != null) {
            if (manager.responded.compareAndSet(false, true)) {
                // Posted to the same handler as the error and timeout calls.
                manager.handler.post(new SplashLoadedTask(manager, splashAd));
            }
        }
    }

    void notifyError(final int errorCode) {
        if (listener == null) {
            return;
        }
        if (responded.compareAndSet(false, true)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Exceptions thrown by the app's onError are logged and do not reach the
                        // looper.
                        listener.onError(errorCode, "");
                    } catch (Exception e) {
                        Logger.error("ssp_splash_manager", "splash callbackError: ", e);
                    }
                }
            });

            // Only the error that wins, not a timeout or a dispatched ad, starts a pre-request,
            // and only when the slot allows one.
            if (slot.isSupportPreRequest()) {
                AdRequester.preRequest(slot, 0);
            }
        }
    }
}
