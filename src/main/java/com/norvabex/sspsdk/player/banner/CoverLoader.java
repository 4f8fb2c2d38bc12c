/*
 * A Runnable that opens the banner's imageUrl as a stream, decodes it, and stores the bitmap in
 * the banner's ad data. The read blocks, so it must run off the main thread. An empty URL or
 * missing ad data ends it at once. A failed fetch is logged, and an undecodable image sets
 * nothing, so in both cases the previous cover stays.
 */
package com.norvabex.sspsdk.player.banner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.norvabex.sspsdk.util.Logger;

import java.io.InputStream;
import java.net.URL;

/** Loads and decodes the banner's cover image (imageUrl) into its ad data, off the main thread. */
class CoverLoader implements Runnable {
    final BannerVideoPlayerView banner;

    CoverLoader(BannerVideoPlayerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(banner.imageUrl) || banner.adData == null) {
            return;
        }
        try (InputStream in = new URL(banner.imageUrl).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                banner.adData.setCoverBitmap(bitmap);
            }
        } catch (Exception e) {
            Logger.error("ssp_player", "cover " + banner.imageUrl, e);
        }
    }
}
