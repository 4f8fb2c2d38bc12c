/*
 * Passes permission changes from the playback controller to a banner: granting permission plays
 * only if canAutoPlay allows it, and revoking it pauses the banner.
 */
package com.norvabex.sspsdk.player.banner;

/**
 * Permission adapter for banner play back.
 */
class PlaybackPermissionAdapter implements PlaybackPermissionController.PlaybackPermissionListener {
    final BannerVideoPlayerView banner;

    PlaybackPermissionAdapter(BannerVideoPlayerView banner) {
        this.banner = banner;
    }

    @Override
    public void onPermissionChanged(boolean permitted) {
        if (permitted) {
            banner.onFocusChanged(banner.canAutoPlay());
        } else {
            banner.pausePlayback();
        }
    }
}
