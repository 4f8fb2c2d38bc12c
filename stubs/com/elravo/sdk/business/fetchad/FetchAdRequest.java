// Stand-in for the ad SDK's fetch request of one bidding level (ad-SDK internal): whom the level reports to.
package com.elravo.sdk.business.fetchad;

public class FetchAdRequest {
    private final FetchAdListener listener;

    public FetchAdRequest(FetchAdListener listener) {
        this.listener = listener;
    }

    public FetchAdListener getListener() {
        return listener;
    }
}
