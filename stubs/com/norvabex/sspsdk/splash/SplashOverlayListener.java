// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.splash;

import com.norvabex.sspsdk.core.roll.OverlayView;

/** The splash's overlay listener: the countdown starts once the overlay shows. */
class SplashOverlayListener implements OverlayView.OverlayListener {
    final SplashAd splashAd;

    SplashOverlayListener(SplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onStart() {
        splashAd.startCountdown();
    }
}
