// Stand-in for the ad SDK's fetch start handler (ad-SDK internal): once a fetch has started it hands the request
// to the only mediation here, the SDK's own.
package com.elravo.sdk.business.engine;

public class FinishHandler {
    private final AdEngine engine;

    public FinishHandler(AdEngine engine) {
        this.engine = engine;
    }

    public void start(AdRequest request) {
        engine.onMediationFetch(request, "noah", request.getSlotKey());
    }
}
