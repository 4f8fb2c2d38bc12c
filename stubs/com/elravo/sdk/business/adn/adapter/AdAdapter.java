// Stand-in for the ad SDK's loaded ad as the engine hands it on (ad-SDK internal): its network, a title and an image.
package com.elravo.sdk.business.adn.adapter;

import android.graphics.Bitmap;

import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.business.engine.AdRequest;

public class AdAdapter {
    private final ServerConfig adnInfo;
    public final String title;
    public final Bitmap image;
    private Object adnContext;
    private AdRequest request;

    public AdAdapter(ServerConfig adnInfo, String title, Bitmap image) {
        this.adnInfo = adnInfo;
        this.title = title;
        this.image = image;
    }

    public ServerConfig getAdnInfo() {
        return adnInfo;
    }

    public void updateAdnContext(Object adnContext) {
        this.adnContext = adnContext;
    }

    public void attachRequest(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }
}
