// Stand-in for the ad SDK's server config of one ad network in a slot (ad-SDK internal).
package com.elravo.sdk.business.config.server;

public class ServerConfig {
    private final int adnId;
    private final int adType;
    private final String adnName;
    private final String slotId;
    private final String placementId;
    private final double floorPrice;
    public boolean checkFloorPrice = true;
    public boolean cacheEnabled;
    public boolean supportDistributedTimeout;
    private String sdkVersion;
    private String sdkPluginVersion;

    public ServerConfig(int adnId, int adType, String adnName, String slotId, String placementId, double floorPrice) {
        this.adnId = adnId;
        this.adType = adType;
        this.adnName = adnName;
        this.slotId = slotId;
        this.placementId = placementId;
        this.floorPrice = floorPrice;
    }

    public int getAdnId() { return adnId; }
    public int getAdType() { return adType; }
    public String getAdnName() { return adnName; }
    public String getName() { return adnName; }
    public String getAdnKey() { return adnId + "_" + placementId; }
    public String getSlotId() { return slotId; }
    public String getAppKey() { return adnName; }
    public String getPlacementId() { return placementId; }
    public String getAdnDesc() { return adnName + "(" + adnId + ")"; }
    public String getSdkVersion() { return sdkVersion; }
    public String getSdkPluginVersion() { return sdkPluginVersion; }
    public void setSdkVersion(String v) { sdkVersion = v; }
    public void setSdkPluginVersion(String v) { sdkPluginVersion = v; }
    public boolean isCheckFloorPrice() { return checkFloorPrice; }
    public boolean isCacheEnabled() { return cacheEnabled; }
    public boolean isSupportDistributedTimeout() { return supportDistributedTimeout; }
    public double getFloorPrice() { return floorPrice; }
}
