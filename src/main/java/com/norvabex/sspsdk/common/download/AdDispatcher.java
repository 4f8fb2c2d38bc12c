package com.norvabex.sspsdk.common.download;

import android.text.TextUtils;

import com.norvabex.sspsdk.util.AppContext;

/** Starts an ad's app download in the background; its progress is kept in the ad's AdStore record. */
public final class AdDispatcher {
    private AdDispatcher() {
    }

    /**
     * Returns false without starting anything when url or fileName is empty; otherwise it starts a
     * task and returns true.
     */
    public static boolean start(String url, String fileName, AdInfo info) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            return false;
        }
        // With no listener the task posts no events; only AdStore shows its progress.
        new DownloadTask(AppContext.getContext(), info, null).start();
        return true;
    }
}
