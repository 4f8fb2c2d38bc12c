// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.model;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/** A GDT self-rendered ad: binding makes the app's container its click area. */
public class CAdDataGdtNative extends CAdData<NativeUnifiedADData> {
    public CAdDataGdtNative(BaseAdRequestConfig config) {
        super(config, 1, 1);
        adEntity = (context, container, logo, clicks, custom) -> container.setOnClickListener(this::click);
    }
}
