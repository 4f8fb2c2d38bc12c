// Stand-in for the ad SDK's fetch-result listener (ad-SDK internal).
package com.elravo.sdk.business.fetchad;

import com.elravo.api.AdError;
import com.elravo.sdk.business.adn.adapter.AdAdapter;
import com.elravo.sdk.business.engine.AdRequest;

import java.util.List;

public interface FetchAdListener {
    void onAdsReady(AdRequest request, List<AdAdapter> adapters);

    void onFetchError(AdRequest request, AdError error);
}
