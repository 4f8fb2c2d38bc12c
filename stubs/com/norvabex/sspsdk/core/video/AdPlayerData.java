// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.core.video;

import android.graphics.Bitmap;

import com.norvabex.sspsdk.QyVideoPlayOption;
import com.norvabex.sspsdk.core.ad.AdData;

/** A banner ad with its play options and play state (the player's state codes; 0 = never started). */
public class AdPlayerData {
    private final AdData adData;
    private final boolean muted;
    private final boolean autoPlay;
    private final boolean focusRequired;
    private final boolean directDownload;
    private final QyVideoPlayOption playOption;
    private int playState;
    private int position;
    private Bitmap coverBitmap;

    public AdPlayerData(AdData adData, boolean muted, boolean autoPlay, boolean focusRequired, boolean directDownload, QyVideoPlayOption playOption) {
        this.adData = adData;
        this.muted = muted;
        this.autoPlay = autoPlay;
        this.focusRequired = focusRequired;
        this.directDownload = directDownload;
        this.playOption = playOption;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isFocusRequired() {
        return focusRequired;
    }

    public boolean isDirectDownload() {
        return directDownload;
    }

    public void resetState() {
        playState = 0;
        position = 0;
    }

    public AdData getAdData() {
        return adData;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStartPosition() {
        return position;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
    }

    public QyVideoPlayOption getPlayOption() {
        return playOption;
    }
}
