// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.loader;

import android.app.Activity;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.CAdData;
import com.meltezo.adsdkgroup.model.CAdDataTTAdNative;
import com.meltezo.adsdkgroup.model.splash.CAdSplashData;
import com.meltezo.adsdkgroup.model.video.CAdVideoData;

/** The group's own loaders (Pangle kinds): each answers one plain ad of its kind. */
public final class AdGroupLoader {
    private static final AdGroupLoader INSTANCE = new AdGroupLoader();

    public static AdGroupLoader getInstance() {
        return INSTANCE;
    }

    public void loadVideoAd(BaseAdRequestConfig config, AdCallBack<CAdVideoData> callback) {
        new CAdVideoData<Object>(config).answer(callback);
    }

    public void loadVideoWithActivity(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdVideoData> callback) {
        loadVideoAd(config, callback);
    }

    public void loadRewardVideoAd(BaseAdRequestConfig config, AdCallBack<CAdVideoData> callback) {
        loadVideoAd(config, callback);
    }

    public void loadSplashAd(BaseAdRequestConfig config, AdCallBack<CAdSplashData> callback) {
        new CAdSplashData(config).answer(callback);
    }

    /** A template (render type 3): it draws itself. */
    public void loadTemplateAd(BaseAdRequestConfig config, AdCallBack<CAdData> callback) {
        new CAdData<Object>(config, 3, 1).answer(callback);
    }

    public void loadBannerAd(BaseAdRequestConfig config, AdCallBack<CAdData> callback) {
        loadTemplateAd(config, callback);
    }

    /** A self-rendered video for a draw feed. */
    public void loadDrawAd(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdData> callback) {
        new CAdDataTTAdNative(config).answer(callback);
    }

    public void loadInsertAd(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdData> callback) {
        loadTemplateAd(config, callback);
    }
}
