/*
 * Answers the init of one adn. Both outcomes first end the adnInit timing named by initKey on the
 * request's monitor, then call the creation callback once: with the instance on success, and with
 * null on failure. adnId and adName serve only the failure log.
 */
package com.elravo.sdk.business.adn;

import com.elravo.apm.model.CtType;
import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.util.AdnInitCallback;

/**
 * Init result of one created adn: ends its init monitor, then hands the initialised instance (or null when the
 * init failed) to the creation callback.
 */
final class AdnInitResult implements AdnInitCallback {
    final int adnId;
    final AdRequest request;
    final ServerConfig config;
    final String adName;
    final String initKey;
    final AdnCreator.AdnCreateCallback callback;
    final AdnInstance instance;

    AdnInitResult(int adnId, AdRequest request, ServerConfig config, String adName, String initKey,
              AdnCreator.AdnCreateCallback callback, AdnInstance instance) {
        this.adnId = adnId;
        this.request = request;
        this.config = config;
        this.adName = adName;
        this.initKey = initKey;
        this.callback = callback;
        this.instance = instance;
    }

    @Override
    public void success() {
        // Ending the timing before the callback keeps the callback's own work out of the measured
        // init time.
        request.getMonitor().end(CtType.adnInit, initKey);
        callback.onAdnResult(instance);
    }

    @Override
    public void fail() {
        request.getMonitor().end(CtType.adnInit, initKey);
        // Example: an adName of "x" and an adnId of 5 log "adn init failed: x, adn id: 5".
        RunLog.e("ADNCreator", "adn init failed: %s, adn id: %d", adName, adnId);
        callback.onAdnResult(null);
    }
}
