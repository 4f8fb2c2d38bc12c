// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.feed;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.CAdData;
import com.meltezo.adsdkgroup.model.CAdDataGdtNative;

public final class FeedAdLoader {
    private static final FeedAdLoader INSTANCE = new FeedAdLoader();

    public static FeedAdLoader getInstance() {
        return INSTANCE;
    }

    /** A self-rendered feed ad of the GDT kind. */
    public void loadFeedAd(BaseAdRequestConfig config, AdCallBack<CAdData> callback) {
        new CAdDataGdtNative(config).answer(callback);
    }
}
