// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.player.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.norvabex.sspsdk.constant.ActionType;
import com.norvabex.sspsdk.core.model.AdData;
import com.norvabex.sspsdk.core.roll.ClickEvent;
import com.norvabex.sspsdk.ssp.callback.RollViewCallback;

/**
 * A stand-in video player: no decoding, it keeps time. A roll ad "plays" for its duration (capped
 * by the remaining roll time) on the main looper: start (4), one progress per second, complete
 * (11); a tap reports a click. The banner side keeps play/pause/seek state and position.
 */
public class VideoPlayer extends FrameLayout implements PlayerController {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RollViewCallback rollViewCallback;
    private AdVideoView adVideoView;
    private AdData rollAd;
    private int playSeconds;
    private int second;
    private boolean playing;
    private com.norvabex.sspsdk.core.ad.AdData bannerAd;
    private int positionMs;
    private float volume = 1f;

    private final Runnable started = new Runnable() {
        @Override
        public void run() {
            if (rollViewCallback != null) {
                rollViewCallback.onRollEvent(4);
            }
            handler.postDelayed(tick, 1000);
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            second++;
            RollViewCallback callback = rollViewCallback;
            if (callback != null) {
                callback.onProgress(second);
            }
            if (second >= playSeconds) {
                playing = false;
                if (callback != null) {
                    callback.onRollEvent(11);
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rollViewCallback != null && rollAd != null) {
                    rollViewCallback.onAdClicked(new ClickEvent(ActionType.CREATIVE));
                }
            }
        });
    }

    public void setRollViewCallback(RollViewCallback callback) {
        this.rollViewCallback = callback;
    }

    public void setAdVideoView(AdVideoView view) {
        this.adVideoView = view;
        view.player = this;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** @param totalSeconds the roll time left; the ad plays for its own duration within it */
    public void bindAd(AdData ad, int totalSeconds, int positionSeconds) {
        rollAd = ad;
        second = 0;
        playSeconds = Math.min(ad.getAdDuration(), totalSeconds);
        if (adVideoView != null && adVideoView.autoPlay) {
            play();
        }
    }

    public void reset() {
        handler.removeCallbacks(started);
        handler.removeCallbacks(tick);
        playing = false;
        rollAd = null;
        second = 0;
    }

    /** May be called from the SDK's worker: the view work is done on the main thread. */
    public void release() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::release);
            return;
        }
        reset();
        rollViewCallback = null;
        removeAllViews();
    }

    public void play() {
        if (playing || (rollAd == null && bannerAd == null)) {
            return;
        }
        playing = true;
        if (rollAd != null) {
            handler.post(started);
        }
    }

    public void pause() {
        handler.removeCallbacks(started);
        handler.removeCallbacks(tick);
        playing = false;
    }

    public void stop() {
        pause();
        positionMs = 0;
    }

    public void load(com.norvabex.sspsdk.core.ad.AdData ad) {
        bannerAd = ad;
        positionMs = 0;
    }

    public void seekTo(long ms) {
        positionMs = (int) ms;
    }

    public void setVolume(float left, float right) {
        volume = left;
    }

    public int getDuration() {
        return bannerAd != null ? bannerAd.getDuration() : playSeconds * 1000;
    }

    public int getPosition() {
        return rollAd != null ? second * 1000 : positionMs;
    }

    public boolean isPlaying() {
        return playing;
    }
}
