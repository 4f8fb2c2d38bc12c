/*
 * Holds one ad's download fields together with the progress state that this package updates. It
 * converts to and from a JSONObject using the field names as keys. lastStatus and progress have
 * package-private setters, so only code in this package changes them, while status can be set from
 * anywhere.
 */
package com.norvabex.sspsdk.common.download;

import com.norvabex.sspsdk.util.HashUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad's app download record. status: how the download came about (0 none, 9 started by the
 * SDK); lastStatus: the last download state (1 downloading, 2 paused, 5 complete, 6 failed).
 */
public class AdInfo {
    private final String adId;
    private final String url;
    private final String packageName;
    private final int downloadType;
    private final String eventInfo;
    /**
     * Stays unset until prepare or fromJson fills it.
     */
    private String fileName;
    private int status;
    private int lastStatus;
    private float progress;

    public AdInfo(String adId, String url, String packageName, int downloadType, String eventInfo) {
        this.adId = adId;
        this.url = url;
        this.packageName = packageName;
        this.downloadType = downloadType;
        this.eventInfo = eventInfo;
    }

    /** Names the file after the url when no name was given. */
    public void prepare() {
        if (fileName == null || fileName.isEmpty()) {
            // The name is the hash of the url plus ".apk"; a name that is already set is kept.
            fileName = HashUtil.hash(url) + ".apk";
        }
    }

    public String getAdId() {
        return adId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public int getLastStatus() {
        return lastStatus;
    }

    void setLastStatus(int lastStatus) {
        this.lastStatus = lastStatus;
    }

    public float getProgress() {
        return progress;
    }

    void setProgress(float progress) {
        this.progress = progress;
    }

    public String getEventInfo() {
        return eventInfo;
    }

    JSONObject toJson() throws JSONException {
        // Each field is written under its own name; put throws JSONException only for a NaN or
        // infinite progress.
        return new JSONObject().put("adId", adId).put("url", url).put("packageName", packageName)
                .put("downloadType", downloadType).put("eventInfo", eventInfo).put("fileName", fileName)
                .put("status", status).put("lastStatus", lastStatus).put("progress", progress);
    }

    static AdInfo fromJson(JSONObject o) {
        // Missing keys read as "" for strings and 0 for numbers, so a record saved before prepare
        // comes back with fileName "" and prepare still names it.
        AdInfo info = new AdInfo(o.optString("adId"), o.optString("url"), o.optString("packageName"),
                o.optInt("downloadType"), o.optString("eventInfo"));
        info.fileName = o.optString("fileName");
        info.status = o.optInt("status");
        info.lastStatus = o.optInt("lastStatus");
        // optDouble returns a double, and the cast narrows it to the float field.
        info.progress = (float) o.optDouble("progress", 0);
        return info;
    }
}
