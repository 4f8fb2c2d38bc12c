// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.hit;

public class UserProperty {
    private final String product;
    private final boolean coldBoot;
    private final String oaid;
    private final String imei;

    public UserProperty(String product, boolean coldBoot, String oaid, String imei) {
        this.product = product;
        this.coldBoot = coldBoot;
        this.oaid = oaid;
        this.imei = imei;
    }

    public String getProduct() { return product; }

    public boolean isColdBoot() { return coldBoot; }

    public String getOaid() { return oaid; }

    public String getImei() { return imei; }
}
