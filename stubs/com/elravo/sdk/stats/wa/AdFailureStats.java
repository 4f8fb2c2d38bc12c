// Stand-in for the ad SDK's failure statistics (ad-SDK internal): failures are logged.
package com.elravo.sdk.stats.wa;

import android.util.Log;

import com.elravo.api.AdError;
import com.elravo.sdk.business.adn.AdnResult;
import com.elravo.sdk.business.engine.AdRequest;

public class AdFailureStats {
    public static void reportFailure(AdRequest request, AdnResult adn, AdError error) {
        Log.d("Noah-Stats", "adn failure " + request.getSlotKey() + " " + error.getErrorMessage());
    }
}
