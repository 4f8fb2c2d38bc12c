// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.player.banner;

import android.view.ViewTreeObserver;

/** Pauses the banner when its window loses focus and resumes it, if it may auto-play, when focus returns. */
class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    final BannerVideoPlayerView banner;

    WindowFocusListener(BannerVideoPlayerView banner) {
        this.banner = banner;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            banner.onFocusChanged(banner.canAutoPlay());
        } else {
            banner.pausePlayback();
        }
    }
}
