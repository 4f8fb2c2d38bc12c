// Plain stand-in for an ad network (Pangle, GDT, ...): a load answers one plain ad (a solid placeholder
// image and a title) after the set delay, or no fill when the network is switched off.
package com.elravo.sdk.business.adn;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.elravo.api.AdError;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.cache.RecycleService;
import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.business.fetchad.ssp.AdnLoadCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PlainAdn implements AdnInstance {
    private static final ScheduledExecutorService NETWORK = Executors.newSingleThreadScheduledExecutor();

    private final ServerConfig config;
    private final double price;
    private final long answerDelayMs;
    private final boolean switchedOn;
    private final List<AdnAdapter> adapters = Collections.synchronizedList(new ArrayList<AdnAdapter>());
    public volatile int loadCount;

    public PlainAdn(ServerConfig config, double price, long answerDelayMs, boolean switchedOn) {
        this.config = config;
        this.price = price;
        this.answerDelayMs = answerDelayMs;
        this.switchedOn = switchedOn;
    }

    @Override
    public ServerConfig getAdnInfo() {
        return config;
    }

    @Override
    public void loadAd(final AdnLoadCallback callback) {
        loadCount++;
        NETWORK.schedule(new Runnable() {
            @Override
            public void run() {
                if (!switchedOn) {
                    callback.onAdError(AdError.NO_FILL);
                    return;
                }
                Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                image.eraseColor(Color.GRAY);
                AdnAdapter ad = new AdnAdapter(config, config.getAdnName() + " ad", image, price);
                adapters.clear();
                adapters.add(ad);
                callback.onAdLoaded(new ArrayList<>(adapters));
            }
        }, answerDelayMs, TimeUnit.MILLISECONDS);
    }

    @Override
    public List<AdnAdapter> getAdAdapters() {
        return new ArrayList<>(adapters);
    }

    @Override
    public void retryLoadAd() {
    }

    @Override
    public void attachRecyleService(RecycleService service) {
    }

    @Override
    public void onAbort(int reason) {
    }

    @Override
    public double getPrice() {
        return price;
    }
}
