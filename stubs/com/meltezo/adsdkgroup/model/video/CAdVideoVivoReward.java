// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

public class CAdVideoVivoReward extends CAdVideoData<Object> {
    public CAdVideoVivoReward(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdVideoData> callback) {
        super(config);
        answer(callback);
    }
}
