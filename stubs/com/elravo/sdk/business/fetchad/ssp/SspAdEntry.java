// Stand-in for the ad SDK's ad entry of a fetch level (ad-SDK internal): a loaded ad or a network still loading.
package com.elravo.sdk.business.fetchad.ssp;

import com.elravo.sdk.business.adn.AdnResult;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;

public class SspAdEntry {
    public final AdnAdapter adapter;
    public final AdnResult loading;

    public SspAdEntry(AdnAdapter adapter) {
        this.adapter = adapter;
        this.loading = null;
    }

    public SspAdEntry(AdnResult loading) {
        this.adapter = null;
        this.loading = loading;
    }
}
