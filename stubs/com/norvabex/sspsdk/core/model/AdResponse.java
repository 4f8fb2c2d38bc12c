// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.core.model;

import java.util.List;

public class AdResponse {
    private final List<AdData> ads;
    private final int totalDuration;
    private final int positionDuration;
    private final boolean autoPlay;

    public AdResponse(List<AdData> ads, int totalDuration, int positionDuration, boolean autoPlay) {
        this.ads = ads;
        this.totalDuration = totalDuration;
        this.positionDuration = positionDuration;
        this.autoPlay = autoPlay;
    }

    public List<AdData> getAds() {
        return ads;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public int getPositionDuration() {
        return positionDuration;
    }

    public int getAdCount() {
        return ads == null ? 0 : ads.size();
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }
}
