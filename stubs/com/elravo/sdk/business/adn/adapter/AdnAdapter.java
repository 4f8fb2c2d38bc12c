// Stand-in for the ad SDK's loaded ad of one network with its bid price (ad-SDK internal).
package com.elravo.sdk.business.adn.adapter;

import android.graphics.Bitmap;

import com.elravo.sdk.business.config.server.ServerConfig;

public class AdnAdapter extends AdAdapter {
    private final double price;

    public AdnAdapter(ServerConfig adnInfo, String title, Bitmap image, double price) {
        super(adnInfo, title, image);
        this.price = price;
    }

    public double getPrice() {
        return price;
    }
}
