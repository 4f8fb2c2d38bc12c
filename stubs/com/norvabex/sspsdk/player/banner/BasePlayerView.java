// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.player.banner;

import android.content.Context;
import android.widget.FrameLayout;

/** A view that shows a player's state; the player reports states through onPlayerState. */
public abstract class BasePlayerView extends FrameLayout {
    protected PlayerController playerController;

    public BasePlayerView(Context context) {
        super(context);
    }

    public abstract void setPlayer(PlayerController playerController);

    protected abstract void onPlayerState(int state);

    protected abstract void onPlayerReady();

    protected abstract void onSizeChanged(int width, int height);

    protected abstract void onWindowPositionChanged(int l, int t, int r, int b);

    protected abstract void onPlaybackEnded();
}
