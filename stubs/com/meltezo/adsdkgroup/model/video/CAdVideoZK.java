// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.model.video;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

/** The ZK engine's video, built at once from the position's ad data. */
public class CAdVideoZK extends CAdVideoData<Object> {
    public CAdVideoZK(String adExt, BaseAdRequestConfig config) {
        super(config);
    }
}
