// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.player.banner;

import android.content.Context;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

/** The "play on mobile data / with sound" window: holds its listeners while shown; the user's answer is passed to them. */
public class PlaybackPermissionController {
    public interface PlaybackPermissionListener {
        void onPermissionChanged(boolean permitted);
    }

    private final Context context;
    private final List<PlaybackPermissionListener> listeners = new ArrayList<>();
    private boolean showing;

    public PlaybackPermissionController(Context context) {
        this.context = context;
    }

    public void addListener(PlaybackPermissionListener listener) {
        listeners.add(listener);
    }

    public void show() {
        showing = true;
    }

    public void dismiss() {
        showing = false;
        listeners.clear();
    }

    /** The user's answer in the window. */
    public void answer(boolean permitted) {
        if (!showing) {
            return;
        }
        for (PlaybackPermissionListener listener : new ArrayList<>(listeners)) {
            listener.onPermissionChanged(permitted);
        }
    }

    /** The music stream's volume, 0..1. */
    public float getVolume() {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = am == null ? 0 : am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 1f : (float) am.getStreamVolume(AudioManager.STREAM_MUSIC) / max;
    }
}
