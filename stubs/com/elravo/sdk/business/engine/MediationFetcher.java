// Stand-in for the ad SDK's mediation fetcher (ad-SDK internal): fetches a request's networks as one serial
// bidding level within the request's fetch timeout and reports to the engine.
package com.elravo.sdk.business.engine;

import com.elravo.sdk.business.fetchad.FetchAdRequest;
import com.elravo.sdk.business.fetchad.ssp.SerialFetchAdNode;

public class MediationFetcher {
    public interface MediationListener {
        void onMediationFetch(AdRequest adRequest, String mediationID, String slotKey);
    }

    private final AdEngine engine;

    public MediationFetcher(AdEngine engine) {
        this.engine = engine;
    }

    public void fetch(AdRequest request) {
        new SerialFetchAdNode(0, request.getFetchTimeout(), request, new FetchAdRequest(engine),
                request.getAdnConfigs(), 0).fetchAd();
    }

    /** Nothing is warmed up ahead of a fetch here. */
    public void prepare(AdRequest request) {
    }
}
