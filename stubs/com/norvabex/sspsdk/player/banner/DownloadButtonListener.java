// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.player.banner;

import com.norvabex.sspsdk.roll.DirectDownloadView;
import com.norvabex.sspsdk.util.Logger;

/** The banner's completion-overlay download button: the download itself belongs to the ad container. */
class DownloadButtonListener implements DirectDownloadView.DownloadListener {
    final BannerVideoPlayerView banner;

    DownloadButtonListener(BannerVideoPlayerView banner) {
        this.banner = banner;
    }

    @Override
    public void onDownloadClick() {
        Logger.debug("ssp_player", "download clicked", null);
    }
}
