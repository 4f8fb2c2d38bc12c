// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.player.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** The surface a roll ad plays on (a solid placeholder); auto-play starts its player. */
public class AdVideoView extends View {
    final boolean mute;
    boolean autoPlay;
    VideoPlayer player;

    public AdVideoView(Context context, boolean mute) {
        super(context);
        this.mute = mute;
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay && player != null) {
            player.play();
        }
    }
}
