// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.ad.data;

import com.norvabex.sspsdk.constant.AdType;

import org.json.JSONObject;

/** A card ad: id, type, landing url, download tip and extras (apkName). */
public class AdData {
    private final String adId;
    private final AdType adType;
    private final String webUrl;
    private final String downloadTip;
    private final JSONObject extra;

    public AdData(String adId, AdType adType, String webUrl, String downloadTip, JSONObject extra) {
        this.adId = adId;
        this.adType = adType;
        this.webUrl = webUrl;
        this.downloadTip = downloadTip;
        this.extra = extra == null ? new JSONObject() : extra;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public String getAdId() {
        return adId;
    }

    public AdType getAdType() {
        return adType;
    }

    public String getDownloadTip() {
        return downloadTip;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
