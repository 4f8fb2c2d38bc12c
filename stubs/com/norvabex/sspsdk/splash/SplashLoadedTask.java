// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.splash;

/** Hands the loaded splash to the listener of loadAd. */
class SplashLoadedTask implements Runnable {
    final SplashAdManager manager;
    final SplashAd splashAd;

    SplashLoadedTask(SplashAdManager manager, SplashAd splashAd) {
        this.manager = manager;
        this.splashAd = splashAd;
    }

    @Override
    public void run() {
        manager.listener.onSplashAdLoad(splashAd);
    }
}
