// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.player.banner;

/** Sound permission for the banner: refused = play muted. */
class PlayCompletionListener implements PlaybackPermissionController.PlaybackPermissionListener {
    final BannerVideoPlayerView banner;

    PlayCompletionListener(BannerVideoPlayerView banner) {
        this.banner = banner;
    }

    @Override
    public void onPermissionChanged(boolean permitted) {
        if (!permitted && !banner.muted) {
            banner.onClick(banner.volumeButton);
        }
    }
}
