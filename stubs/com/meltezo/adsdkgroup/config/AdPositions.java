// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.config;

/**
 * The ad group's position service (an outside server giving each position its network source and
 * price): here every position of a kind answers one source at one price.
 */
public final class AdPositions {
    public static final int REWARD = 1200;  // the bundled SSP's reward video
    public static final int SPLASH = 1001;
    public static final int TEMPLATE = 1002;
    public static final int BANNER = 1005;
    public static final int FEED = 1011;
    public static final double ECPM = 12.5;

    public static BaseAdRequestConfig of(String posId, int adid, int adPage, int kind, int widthDp, int heightDp) {
        BaseAdRequestConfig config = new BaseAdRequestConfig(posId, adid, adPage, kind, ECPM);
        config.setAdWidth(widthDp);
        config.setAdHight(heightDp);
        return config;
    }
}
