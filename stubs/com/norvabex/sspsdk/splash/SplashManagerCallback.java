// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.splash;

/** Ties a SplashAd to the manager that loaded it. */
class SplashManagerCallback implements SplashAd.SplashCallback {
    final SplashAdManager manager;

    SplashManagerCallback(SplashAdManager manager) {
        this.manager = manager;
    }
}
