/*
 * Translates download events into DownloadStatus values and forwards each to
 * DownloadStateManager.notifyListeners under the ad key, so listeners registered for that ad
 * through queryStatus receive them; idle and started events send nothing.
 */
package com.norvabex.sspsdk.e.download;

import com.norvabex.sspsdk.common.download.DownloadListener;

class DownloadCallback implements DownloadListener {
    final DownloadStateManager manager;

    DownloadCallback(DownloadStateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDownloadIdle() {

    }

    @Override
    public void onDownloadStarted(String adKey, long totalSize, long loaded) {

    }

    @Override
    public void onDownloadProgress(String adKey, long loaded, float percent, float speed) {
        // Progress and pause carry the reported percent with codes 1 and 2; failure sends code 6
        // with 0; completion sends 5 with 100 and the file path.
        DownloadStatus status = new DownloadStatus(1, percent);
        manager.notifyListeners(adKey, status);
    }

    @Override
    public void onDownloadFailed(String adKey) {
        DownloadStatus status = new DownloadStatus(6, 0);
        manager.notifyListeners(adKey, status);
    }

    @Override
    public void onDownloadComplete(String adKey, String fileName, String filePath) {

        DownloadStatus status = new DownloadStatus(5, 100, filePath);
        manager.notifyListeners(adKey, status);
    }

    @Override
    public void onDownloadPaused(String adKey, float percent) {
        DownloadStatus status = new DownloadStatus(2, percent);
        manager.notifyListeners(adKey, status);
    }

}
