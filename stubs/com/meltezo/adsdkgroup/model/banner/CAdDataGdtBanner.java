// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.model.banner;

import android.app.Activity;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.CAdData;

public class CAdDataGdtBanner extends CAdData<Object> {
    public CAdDataGdtBanner(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdData> callback) {
        super(config, 3, 1);
        answer(callback);
    }
}
