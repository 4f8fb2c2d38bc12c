// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.core.model;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** One served splash/roll ad: its creative (a placeholder image url), title, durations and click target. */
public class AdData {
    private final String adId;
    private final String creativeUrl;
    private final String title;
    private final String clickUrl;
    private final int splashDuration;
    private final int adDuration;
    private final JSONObject creativeObject;
    private boolean autoDownloadInLandingPage;

    /** @param splashDuration ms; @param adDuration seconds */
    public AdData(String adId, String creativeUrl, String title, String clickUrl, int splashDuration, int adDuration, JSONObject creativeObject) {
        this.adId = adId;
        this.creativeUrl = creativeUrl;
        this.title = title;
        this.clickUrl = clickUrl;
        this.splashDuration = splashDuration;
        this.adDuration = adDuration;
        this.creativeObject = creativeObject == null ? new JSONObject() : creativeObject;
    }

    public Map<String, String> getAdExtra() {
        Map<String, String> extra = new HashMap<>();
        extra.put("adId", adId);
        extra.put("title", title);
        return extra;
    }

    public String getCreativeUrl() {
        return creativeUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getSplashDuration() {
        return splashDuration;
    }

    public int getAdDuration() {
        return adDuration;
    }

    public JSONObject getCreativeObject() {
        return creativeObject;
    }

    public void setAutoDownloadInLandingPage(boolean auto) {
        this.autoDownloadInLandingPage = auto;
    }

    /** Nothing to preload for a placeholder creative. */
    public void prepare() {
    }
}
