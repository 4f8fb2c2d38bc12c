// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.CAdData;

/**
 * A reward (or full-screen) video: shown over the activity, it "plays" for 15 s, then the reward
 * is earned; the close mark closes it at any time; a tap on the video is a click.
 */
public class CAdVideoData<T> extends CAdData<T> {
    public static final long PLAY_MS = 15000;
    protected RewardListener listener;
    private View shown;
    private final Runnable played = () -> {
        if (listener != null) listener.onReward();
    };

    public CAdVideoData(BaseAdRequestConfig config) {
        super(config, 1, 10001);
    }

    public void setRewardListener(RewardListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(content(activity, frame), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setOnClickListener(v -> close());
        frame.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        shown = frame;
        if (listener != null) listener.onAdShow();
        play();
    }

    /** The view that plays; the network's player where it has one. */
    protected View content(Activity activity, ViewGroup parent) {
        return adView(parent);
    }

    protected void play() {
        MAIN.postDelayed(played, PLAY_MS);
    }

    protected void close() {
        MAIN.removeCallbacks(played);
        if (shown != null && shown.getParent() != null) ((ViewGroup) shown.getParent()).removeView(shown);
        shown = null;
        if (listener != null) listener.onAdClose();
    }

    @Override
    protected void click(View view) {
        super.click(view);
        if (listener != null) listener.onAdClick();
    }

    public interface RewardListener {
        void onAdShow();

        void onAdClick();

        void onReward();

        void onAdClose();
    }
}
