// Stand-in for the ad SDK's analytics upload (ad-SDK internal): nothing is uploaded; events are logged.
package com.elravo.sdk.stats.wa;

import android.util.Log;

import com.elravo.api.AdError;
import com.elravo.sdk.business.engine.AdContext;
import com.elravo.sdk.business.engine.AdRequest;

import java.util.List;

public class WaStats {
    private static final String TAG = "Noah-Stats";

    public static void statConfigFetch(AdContext context, int result, long elapsed) {
        Log.d(TAG, "config fetch " + result + " " + elapsed + "ms");
    }

    public static void statDispatch(AdRequest request) {
        Log.d(TAG, "dispatch " + request.getSlotKey());
    }

    public static void statFetchStart(AdRequest request) {
        Log.d(TAG, "fetch start " + request.getSlotKey());
    }

    public static void statFetchResult(AdRequest request, int result, List adapters, AdError error) {
        Log.d(TAG, "fetch result " + request.getSlotKey() + " " + result);
    }

    public static void statEvent(AdRequest request, AdContext context, String event, List adapters, AdError error) {
        Log.d(TAG, event + " " + request.getSlotKey());
    }

    public static void statSlotError(AdRequest request, String msg) {
        Log.d(TAG, "slot error " + msg);
    }
}
