package com.norvabex.sspsdk.common.download;

/** A download's events, keyed by ad id; called on the main thread. percent is 0..100. */
public interface DownloadListener {
    void onDownloadIdle();

    /**
     * loaded is the bytes already on disk when resuming; totalSize counts them too.
     */
    void onDownloadStarted(String adKey, long totalSize, long loaded);

    /**
     * speed is bytes per second for the current session.
     */
    void onDownloadProgress(String adKey, long loaded, float percent, float speed);

    void onDownloadFailed(String adKey);

    void onDownloadComplete(String adKey, String fileName, String filePath);

    void onDownloadPaused(String adKey, float percent);
}
