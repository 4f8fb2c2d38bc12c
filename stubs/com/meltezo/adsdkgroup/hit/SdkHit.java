// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.hit;

public final class SdkHit {
    public static void hitReq(String action, String posId, int adid, int adPage, int adType) {
        HitProperty.hit("AdData").put("ad_action", action).put("pos_id", posId).put("ad_id", adid)
                .put("ad_page", adPage).put("ad_type", adType).send();
    }

    public static void hit(String action, String posId, int adid, int adPage, String hitAdPostion, boolean cached,
                           boolean isDefault, boolean isGold, int adType) {
        HitProperty.hit("AdData").put("ad_action", action).put("pos_id", posId).put("ad_id", adid)
                .put("ad_page", adPage).put("ad_position", hitAdPostion).put("ad_type", adType).send();
    }
}
