// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.model.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.CAdData;

/**
 * A splash ad: shown in the app's container with a skip mark for 5 s; the time running out ends
 * it, a tap on skip skips it, a tap on the ad is a click.
 */
public class CAdSplashData extends CAdData<Object> {
    public static final long SHOW_MS = 5000;
    private SplashListener listener;
    private ViewGroup container;
    private final Runnable timeOver = () -> end(false);

    public CAdSplashData(BaseAdRequestConfig config) {
        super(config, 1, 1);
    }

    public void setSplashListener(SplashListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        this.container = container;
        container.removeAllViews();
        container.addView(adView(container), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(container.getContext());
        skip.setText("跳过");
        skip.setOnClickListener(v -> end(true));
        container.addView(skip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (listener != null) listener.onAdShow();
        MAIN.postDelayed(timeOver, SHOW_MS);
    }

    private void end(boolean skipped) {
        MAIN.removeCallbacks(timeOver);
        container.removeAllViews();
        if (listener == null) return;
        if (skipped) listener.onAdSkip();
        else listener.onAdTimeOver();
    }

    @Override
    protected void click(View view) {
        super.click(view);
        if (listener != null) listener.onAdClick();
    }

    public interface SplashListener {
        void onAdShow();

        void onAdClick();

        void onAdSkip();

        void onAdTimeOver();
    }
}
