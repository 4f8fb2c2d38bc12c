// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.core.ad;

import com.norvabex.sspsdk.constant.AdType;

import org.json.JSONObject;

/** A banner video ad. */
public class AdData {
    private final AdType adType;
    private final String adTitle;
    private final String imageUrl;
    private final String creativeId;
    private final int duration;
    private final JSONObject extraJson;

    /** @param duration ms */
    public AdData(AdType adType, String adTitle, String imageUrl, String creativeId, int duration, JSONObject extraJson) {
        this.adType = adType;
        this.adTitle = adTitle;
        this.imageUrl = imageUrl;
        this.creativeId = creativeId;
        this.duration = duration;
        this.extraJson = extraJson == null ? new JSONObject() : extraJson;
    }

    public AdType getAdType() {
        return adType;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public int getDuration() {
        return duration;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }
}
