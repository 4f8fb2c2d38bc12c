// Stand-in for the ad SDK's daily frequency caps (ad-SDK internal). No cap is configured here, so every network passes.
package com.elravo.sdk.business.frequently;

import com.elravo.api.AdError;
import com.elravo.sdk.business.adn.AdnResult;
import com.elravo.sdk.business.engine.AdRequest;

public class FrequencyControl {
    private static final FrequencyControl INSTANCE = new FrequencyControl();

    public static FrequencyControl getInstance() {
        return INSTANCE;
    }

    public AdError check(AdnResult adn, AdRequest request) {
        return AdError.SUCCESS;
    }
}
