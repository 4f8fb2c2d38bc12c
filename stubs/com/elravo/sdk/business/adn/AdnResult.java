// Stand-in for the ad SDK's created ad network as the fetch nodes see it (ad-SDK internal).
package com.elravo.sdk.business.adn;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.cache.RecycleService;
import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.business.fetchad.ssp.AdnLoadCallback;

import java.util.List;

public interface AdnResult {
    ServerConfig getAdnInfo();

    void loadAd(AdnLoadCallback callback);

    List<AdnAdapter> getAdAdapters();

    void retryLoadAd();

    void attachRecyleService(RecycleService service);

    void onAbort(int reason);

    double getPrice();
}
