// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.model;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.utils.Ui;

/** A Pangle self-rendered video ad: its view shows the placeholder creative. */
public class CAdDataTTAdNative extends CAdData<TTFeedAd> {
    public CAdDataTTAdNative(BaseAdRequestConfig config) {
        super(config, 1, 10001);
        adEntity = () -> adView(new FrameLayout(Ui.context()));
    }
}
