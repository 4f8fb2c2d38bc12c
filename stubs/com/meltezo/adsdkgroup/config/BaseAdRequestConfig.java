// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.config;

/** One ad request: the app's position and ad id, and the network source (ad type) and price the position has. */
public class BaseAdRequestConfig {
    private final String posId;
    private final int adid;
    private final int adPage;
    private final int adType;
    private final double ecpm;
    private int adWidth;
    private int adHight;

    public BaseAdRequestConfig(String posId, int adid, int adPage, int adType, double ecpm) {
        this.posId = posId;
        this.adid = adid;
        this.adPage = adPage;
        this.adType = adType;
        this.ecpm = ecpm;
    }

    public String getPosId() { return posId; }

    public int getAdid() { return adid; }

    public int getAdPage() { return adPage; }

    public int getAdType() { return adType; }

    public double getEcpm() { return ecpm; }

    public String getAdExt() { return null; }

    public String getHitAdPostion() { return posId; }

    public boolean isDefaultAd() { return false; }

    public boolean isGoldPosition() { return false; }

    public int getAdWidth() { return adWidth; }

    public int getAdHight() { return adHight; }

    public void setAdWidth(int adWidth) { this.adWidth = adWidth; }

    public void setAdHight(int adHight) { this.adHight = adHight; }
}
