// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.custom;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.CAdData;

public final class CustomAdLoader {
    private static final CustomAdLoader INSTANCE = new CustomAdLoader();

    public static CustomAdLoader getInstance() {
        return INSTANCE;
    }

    /** A self-rendered image ad. */
    public void loadAd(BaseAdRequestConfig config, AdCallBack<CAdData> callback) {
        new CAdData<Object>(config, 1, 1).answer(callback);
    }
}
