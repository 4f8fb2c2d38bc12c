/*
 * Singleton that stores app-wide ad settings, starts each ad network SDK and routes ad requests by
 * type. The per-network init methods read fields that only initSdk sets (context, app name,
 * process mode, privacy controller) plus the debug flag, so initSdk has to run before them. Each
 * load method records a request hit, folds the raw ad type into a shorter code and switches on it
 * to build a network-specific ad object or hand off to a group loader, failing unknown codes
 * through the callback. setUserProperty stores the user profile, raises every static reload flag
 * on a cold boot and starts a background permission report.
 */
package com.meltezo.adsdkgroup;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.callback.SdkInitCallback;
import com.meltezo.adsdkgroup.common.ConfigManager;
import com.meltezo.adsdkgroup.common.Logger;
import com.meltezo.adsdkgroup.common.SpManager;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.custom.CustomAdLoader;
import com.meltezo.adsdkgroup.feed.FeedAdLoader;
import com.meltezo.adsdkgroup.hit.HitProperty;
import com.meltezo.adsdkgroup.hit.SdkHit;
import com.meltezo.adsdkgroup.hit.UserProperty;
import com.meltezo.adsdkgroup.loader.AdGroupLoader;
import com.meltezo.adsdkgroup.model.AdAuthCustomerController;
import com.meltezo.adsdkgroup.model.CAdData;
import com.meltezo.adsdkgroup.model.CAdDataGdtTemplate;
import com.meltezo.adsdkgroup.model.CAdDataKSTemplate;
import com.meltezo.adsdkgroup.model.CAdDataKsDraw;
import com.meltezo.adsdkgroup.model.CAdDataTTInteraction;
import com.meltezo.adsdkgroup.model.Insert.CAdDataBDInsert;
import com.meltezo.adsdkgroup.model.Insert.CAdDataGDTInsert;
import com.meltezo.adsdkgroup.model.Insert.CAdDataKSInterstitical;
import com.meltezo.adsdkgroup.model.Insert.CAdDataTTInsert;
import com.meltezo.adsdkgroup.model.banner.CAdDataGdtBanner;
import com.meltezo.adsdkgroup.model.banner.CAdDataTTBanner;
import com.meltezo.adsdkgroup.model.cache.AdCacheManager;
import com.meltezo.adsdkgroup.model.cache.CacheEventType;
import com.meltezo.adsdkgroup.model.splash.CAdDataGdtSplash;
import com.meltezo.adsdkgroup.model.splash.CAdDataKsSplash;
import com.meltezo.adsdkgroup.model.splash.CAdSplashData;
import com.meltezo.adsdkgroup.model.video.CAdDataGDTFullScreenVideoInteraction;
import com.meltezo.adsdkgroup.model.video.CAdDataTTFullScreenVideoInteraction;
import com.meltezo.adsdkgroup.model.video.CAdFullBaiduReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoAliReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoAqiyiReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoBaiduReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoData;
import com.meltezo.adsdkgroup.model.video.CAdVideoGdtReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoHuaweiReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoKsDraw;
import com.meltezo.adsdkgroup.model.video.CAdVideoKsFull;
import com.meltezo.adsdkgroup.model.video.CAdVideoKsReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoOppoReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoSigmobReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoTTReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoVivoReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoZK;
import com.meltezo.adsdkgroup.utils.ChannelUtils;
import com.meltezo.adsdkgroup.utils.PermissionUtils;
import com.meltezo.adsdkgroup.utils.StringUtils;
import com.meltezo.adsdkgroup.utils.Ui;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.huawei.hms.ads.HwAds;
import com.huawei.openalliance.ad.inter.HiAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告 SDK 管理单例
 */
public class AdSdkManager {

    public static boolean adSdkEnabled = true;

    // 以下标记在冷启动时全部置为 true
    public static boolean reloadSplashAds = false;

    public static boolean reloadRewardAds = false;

    public static boolean reloadInterstitialAds = false;

    public static boolean reloadBannerAds = false;

    public static boolean reloadFullScreenAds = false;

    public static boolean reloadDrawAds = false;

    public static boolean reloadInsertAds = false;

    public static boolean reloadTemplateAds = false;

    public static boolean reloadNativeAds = false;


    /**
     * reloadCacheAds, reloadVideoAds and reloadAllAds are raised together with the rest in
     * handleColdBoot; this class never sets any reload flag back to false.
     */
    public static boolean reloadCacheAds = false;

    public static boolean reloadVideoAds = false;


    public static boolean reloadAllAds = false;
    /**
     * Set by initSdk and overwritten by setAppKey; whichever of the two ran last wins.
     */
    private String appKey;
    private boolean debug;
    private int productId;
    private String appName;
    /**
     * Read from the context through ChannelUtils once, inside initSdk.
     */
    private String channel;
    private Context appContext;
    private Application application;
    /**
     * Optional privacy controller from initSdk. When null, initGdt skips the privacy map, initKs
     * installs no controller, and initTt and initVivo fall back to their own built-in controllers.
     */
    private AdAuthCustomerController customController;

    /**
     * Chooses which of the two TTAdConfig builds initTt uses.
     */
    private boolean multiProcessMode;
    /**
     * Only stored by initSdk and returned by isSupportOaid; none of the init methods here read it.
     */
    private boolean supportOaid;
    /**
     * Starts true and changes only through setPersonalAdAllowed.
     */
    private boolean personalAdAllowed = true;


    /**
     * Holds the effective id after initGdt, which prefers a remote APPID_GDT accepted by
     * StringUtils.isValid over its argument; ttAppId and ksAppId follow the same rule.
     */
    private String gdtAppId;
    /**
     * Read lazily: the default TT and Vivo controllers look it up on each call, so a profile set
     * after their init still reaches them.
     */
    private UserProperty userProperty;
    private String ttAppId;//头条 appId
    private String ksAppId;//快手 appId
    /**
     * Kept exactly as passed to initOppo; unlike the other ids it has no remote override.
     */
    private String oppoAppId;


    /**
     * Sends an AdData hit with ad_action oaidlost tagged with the product. Before setUserProperty
     * the profile is null, so getProduct throws, the exception is caught and logged, and nothing
     * is sent.
     */
    public static void reportOaidLost() {
        try {
            HitProperty.hit("AdData").put("ad_action", "oaidlost")
                    .put("product", AdSdkManager.getInstance().getUserProperty().getProduct())
                    .send();
        } catch (Exception e) {
            Logger.log("oaid 获取缺失 上报异常" + e.getMessage());
        }
    }

    /**
     * Same AdData hit shape as reportOaidLost with ad_action cosEr, carrying the two caller
     * strings in extend1 and extend2.
     */
    public static void reportCocosError(String ext1, String ext2) {
        try {
            HitProperty.hit("AdData").put("ad_action", "cosEr")
                    .put("product", AdSdkManager.getInstance().getUserProperty().getProduct())
                    .put("extend1", ext1)
                    .put("extend2", ext2)
                    .send();
        } catch (Exception e) {
            Logger.log("cocos error 上报异常" + e.getMessage());
        }
    }

    /**
     * This is fire-and-forget. As in reportOaidLost, failures on the thread (such as a null
     * UserProperty) are only logged.
     */
    private void reportPermissionConfig() {
        // The PermissionUtils checks and the send run on this new thread, so the caller of
        // setUserProperty does not wait for them.
        new Thread() {
            @Override
            public void run() {
                try {
                    HitProperty.hit("AdData").put("ad_action", "upload_permission_config")
                            .put("product", AdSdkManager.getInstance().getUserProperty().getProduct())
                            .put("element_uri", PermissionUtils.checkUri(appContext))
                            .put("element_name", PermissionUtils.checkName(appContext))
                            .put("element_page", PermissionUtils.checkPage(appContext))
                            .put("ad_page", PermissionUtils.checkAdPage(appContext))
                            .put("extend1", PermissionUtils.getPermissionConfig(appContext).toString())
                            .send();
                } catch (Exception e) {
                    Logger.log("permission config 上报异常" + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Runs from setUserProperty. A null profile or a non-cold boot leaves every flag as it was,
     * but the permission report starts in every case, so each setUserProperty call starts one more
     * thread.
     */
    private void handleColdBoot(UserProperty userProperty) {
        if (userProperty != null) {
            if (userProperty.isColdBoot()) {
                reloadSplashAds = true;
                reloadRewardAds = true;
                reloadInterstitialAds = true;
                reloadBannerAds = true;
                reloadFullScreenAds = true;
                reloadDrawAds = true;
                reloadInsertAds = true;
                reloadTemplateAds = true;
                reloadCacheAds = true;
                reloadVideoAds = true;
                reloadAllAds = true;
                reloadNativeAds = true;
            }
        }

        reportPermissionConfig();
    }

    /**
     * Backed by SingletonHolder, so the instance is built on first call and all callers share its
     * fields.
     */
    public static AdSdkManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isMultiProcess() {
        return multiProcessMode;
    }

    public boolean isSupportOaid() {
        return supportOaid;
    }

    /**
     * Uses the same fold-and-switch scheme as loadRewardVideo; the three classes both methods can
     * build here receive false where loadRewardVideo passes true.
     */
    public void loadFullScreenVideo(Activity activity, BaseAdRequestConfig config,
                                    AdCallBack<CAdVideoData>
                                            callback) {
        // A null activity fails before any flag write or hit, so the request is not counted.
        if (activity == null) {
            if (callback != null) {
                callback.onAdFail("loadFullScreenVideo activity is null " + activity);
            }
            return;
        }
        // Written only when SpManager has no such key yet, so it marks the first full-screen
        // request ever made, whatever that request's outcome.
        if (!SpManager.getInstance().contains("firstFullScreenAdRequestFlag")) {
            SpManager.getInstance().put("firstFullScreenAdRequestFlag", true);
        }
        SdkHit.hitReq("request", config.getPosId(), config.getAdid(),
                config.getAdPage(), config.getAdType());
        // Folding example: 100412 exceeds 100000 and becomes 1004, which is not above 10000 and
        // stays; 10163 skips the first step and becomes 1016.
        int adType = config.getAdType();
        if (adType > 100000) {
            adType = adType / 100;
        }
        if (adType > 10000) {
            adType = adType / 10;
        }

        switch (adType) {
            case 1016:
            case 1004:
                AdGroupLoader.getInstance().loadVideoAd(config, callback);
                break;
            case 1019:
                new CAdVideoKsFull(config, false, callback);
                break;
            case 1084:// gdt 全屏
                new CAdDataGDTFullScreenVideoInteraction(activity, config, false, callback);
                break;
            case 1083:// tt 全屏
                new CAdDataTTFullScreenVideoInteraction(activity, config, false, callback);
                break;
            // The message names both codes: raw 109912 folds to 1099, which has no case here,
            // giving "fullscreen type:1099 adType:109912 not found in this method".
            default:
                if (callback != null) {
                    callback.onAdFail("fullscreen type:" + adType + " adType:" +
                            config.getAdType() + " not found in this method");
                }
                break;
        }
    }

    /**
     * Widest router: reward, full-screen, draw and other network video types all land here and
     * report through the same AdCallBack of CAdVideoData.
     */
    public void loadRewardVideo(Activity activity, BaseAdRequestConfig config,
                                AdCallBack<CAdVideoData> callback) {
        if (activity == null) {
            if (callback != null) {
                callback.onAdFail("loadRewardVideo activity is null " + activity);
            }
            return;
        }
        // A separate first-request flag from the full-screen one, likewise set only if missing.
        if (!SpManager.getInstance().contains("firstAdRequestFlag")) {
            SpManager.getInstance().put("firstAdRequestFlag", true);
        }
        SdkHit.hitReq("request", config.getPosId(), config.getAdid(),
                config.getAdPage(), config.getAdType());
        int adType = config.getAdType();
        if (adType > 100000) {
            adType = adType / 100;
        }
        if (adType > 10000) {
            adType = adType / 10;
        }
        switch (adType) {
            case 1004:
                AdGroupLoader.getInstance().loadVideoAd(config, callback);
                break;
            case 1017:
                // Each type sent to AdGroupLoader with a size (1017, 1029 and 1005) first has the
                // config's width and height set to the full screen.
                config.setAdWidth(Ui.getScreenWidth());
                config.setAdHight(Ui.getScreenHeight());
                AdGroupLoader.getInstance().loadVideoWithActivity(activity, config, callback);

                break;
            case 1016:
                AdGroupLoader.getInstance().loadVideoAd(config, callback);
                break;

            case 1018:
                new CAdVideoKsReward(config, callback);
                break;
            case 1019:
                new CAdVideoKsFull(config, true, callback);
                break;

            case 1083:// tt 全屏
                new CAdDataTTFullScreenVideoInteraction(activity, config, true, callback);
                break;
            case 1084:// gdt 全屏
                new CAdDataGDTFullScreenVideoInteraction(activity, config, true, callback);
                break;

            // 1072 and 1008 build the same CAdVideoGdtReward, just as 1004 and 1016 both go to
            // loadVideoAd and 1029 and 1005 both go to loadRewardVideoAd.
            case 1072:
                new CAdVideoGdtReward(activity, config, callback);
                break;
            case 1008:// gdt _reward广点通激励
                new CAdVideoGdtReward(activity, config, callback);
                break;
            case 1055:
                // No load happens here: the ad object is built at once from the config's ad
                // extension string and handed to onAdLoad before this method returns.
                callback.onAdLoad(new CAdVideoZK(config.getAdExt(), config));
                break;
            case 1098:
                new CAdVideoHuaweiReward(activity, config, callback);
                break;
            case 1093:
                new CAdVideoOppoReward(activity, config, callback);
                break;
            case 1029:
                config.setAdWidth(Ui.getScreenWidth());
                config.setAdHight(Ui.getScreenHeight());
                AdGroupLoader.getInstance().loadRewardVideoAd(config, callback);
                break;
            case 1095:
                new CAdVideoVivoReward(activity, config, callback);
                break;
            case 1020:
                new CAdVideoKsDraw(config, callback);
                break;
            case 1094:
                new CAdVideoSigmobReward(activity, config, callback);

                break;
            case 1099://百度激励
                new CAdVideoBaiduReward(activity, config, callback);
                break;
            case 1104://ali激励
                new CAdVideoAliReward(activity, config, callback);
                break;
            case 1200://iqiyi激励
                new CAdVideoAqiyiReward(config, callback);
                break;
            case 1289://百度全屏

                new CAdFullBaiduReward(activity, config, callback);
                break;
            case 1005:
                config.setAdWidth(Ui.getScreenWidth());
                config.setAdHight(Ui.getScreenHeight());
                AdGroupLoader.getInstance().loadRewardVideoAd(config, callback);
                break;
            case 1003:
            case 1015:
                new CAdVideoTTReward(activity, config, callback);
                break;


            // Unlike loadFullScreenVideo, only the raw type is named: raw 2000 stays 2000 after
            // folding and yields "adType:2000not found in this method", with no space before
            // "not".
            default:
                if (callback != null) {
                    callback.onAdFail("adType:" + config.getAdType() + "not found in this method");
                }
                break;
        }
    }

    /**
     * Splash router with three codes; the activity is passed on only for 1006, and any other
     * folded type fails through the callback.
     */
    public void loadSplash(Activity activity, BaseAdRequestConfig config,
                           AdCallBack<CAdSplashData> callback) {
        SdkHit.hitReq("request", config.getPosId(), config.getAdid(),
                config.getAdPage(), config.getAdType());
        int adType = config.getAdType();
        if (adType > 100000) {
            adType = adType / 100;
        }
        if (adType > 10000) {
            adType = adType / 10;
        }
        switch (adType) {
            case 1001://tt splash
                AdGroupLoader.getInstance().loadSplashAd(config, callback);
                break;
            case 1006://gdt splash
                new CAdDataGdtSplash(activity, config, callback);
                break;
            case 1071:// ks splash
                new CAdDataKsSplash(config, callback);
                break;

            default:
                if (callback != null) {
                    callback.onAdFail("adType:" + config.getAdType() + "not found in this method");
                }
                break;
        }
    }

    /**
     * Starts AdCacheManager.startExpToLoad with the resume event; getInstance is called only for
     * its side effect, since its result is discarded.
     */
    public void onResume() {
        AdCacheManager.getInstance();
        AdCacheManager.startExpToLoad(CacheEventType.resume);
    }

    /**
     * General router for non-video formats, all delivering a CAdData. A null config throws at
     * once, while a null activity is reported through the callback; the hit here also carries hit
     * position, default-ad and gold-position values that hitReq in the video routers omits.
     */
    public void loadAd(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdData> callback) {
        if (config == null) {
            throw new NullPointerException("config can not be null");
        }

        if (activity == null) {
            if (callback != null) {
                callback.onAdFail("request activity is null" + activity);
            }
            return;
        }
        SdkHit.hit("request", config.getPosId(), config.getAdid(),
                config.getAdPage(), config.getHitAdPostion(), false,
                config.isDefaultAd(), config.isGoldPosition(), config.getAdType());
        // Same folding as the video routers: 10025 becomes 1002, and 105700 becomes 1057.
        int finalType = config.getAdType();

        if (finalType > 100000) {
            finalType = finalType / 100;
        }
        if (finalType > 10000) {
            finalType = finalType / 10;
        }
        switch (finalType) {
            case 1002:

                AdGroupLoader.getInstance().loadTemplateAd(config, callback);


                break;

            case 1005:
                AdGroupLoader.getInstance().loadBannerAd(config, callback);
                break;
            case 1011:
                FeedAdLoader.getInstance().loadFeedAd(config, callback);
                break;
            case 1017:
                AdGroupLoader.getInstance().loadDrawAd(activity, config, callback);
                break;
            // 1007 and 1057 both build CAdDataGdtTemplate, and 1073 and 1062 share
            // CAdDataGDTInsert below.
            case 1007:
                new CAdDataGdtTemplate(activity, config, callback);
                break;
            case 1014:
                AdGroupLoader.getInstance().loadInsertAd(activity, config, callback);
                break;
            case 1057:
                new CAdDataGdtTemplate(activity, config, callback);
                break;
            case 1061: // tt_insert插屏
                new CAdDataTTInsert(activity, config, callback);
                break;
            case 1073: //Gdt_BigPic_Insert
            case 1062: // gdt_insert插屏
                new CAdDataGDTInsert(activity, config, callback);
                break;

            case 1068://gdt_banner
                new CAdDataGdtBanner(activity, config, callback);
                break;
            case 1067:// tt_banner
                new CAdDataTTBanner(activity, config, callback);
                break;
            case 1081:// tt_interaction
                new CAdDataTTInteraction(activity, config, callback);
                break;
            case 1020:
                new CAdDataKsDraw(config, callback);
                break;
            // 1021 goes to CustomAdLoader instead of AdGroupLoader or a per-network class.
            case 1021:
                CustomAdLoader.getInstance().loadAd(config, callback);
                break;
            case 1090: //快手模板
                new CAdDataKSTemplate(activity, config, callback);
                break;
            case 1087: //快手插屏
                new CAdDataKSInterstitical(activity, config, callback);
                break;
            case 1101: //百度插屏
                new CAdDataBDInsert(activity, config, callback);
                break;

            default:
                if (callback != null) {
                    callback.onAdFail("adType:" + config.getAdType() + "not found in this " +
                            "method");
                }

                break;
        }
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPersonalAdAllowed(boolean personalAdAllowed) {
        this.personalAdAllowed = personalAdAllowed;
    }

    /**
     * Also switches the shared Logger on or off. initKs, initTt, initOppo and initVivo copy the
     * flag at call time, so call this before them.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
        Logger.enabled = debug;
    }

    /**
     * Returns before even storing the id when remote IS_OPEN_GDT is false
     * (ConfigManager.getBoolean gets true as its fallback). A remote APPID_GDT accepted by
     * StringUtils.isValid replaces the argument before init.
     */
    public void initGdt(String gdtAppId) {

        if (!ConfigManager.getBoolean("IS_OPEN_GDT", true)) {
            Logger.log("广点通Sdk未初始化");
            return;
        }
        this.gdtAppId = gdtAppId;
        if (StringUtils.isValid(ConfigManager.getString("APPID_GDT"))) {
            this.gdtAppId = ConfigManager.getString("APPID_GDT");
        }

        // 设置是否允许读取指定的隐私信息 true 允许 false禁止
        if (customController != null) {
            // Both mac_address and device_id follow isCanUsePhoneState; only android_id has its
            // own switch.
            Map<String, Boolean> map = new HashMap<>();
            map.put("mac_address", customController.isCanUsePhoneState());
            map.put("android_id", customController.isCanUseAndroidId());
            map.put("device_id", customController.isCanUsePhoneState());
            GlobalSetting.setAgreeReadPrivacyInfo(map);
        }

        Logger.log("广点通AppId:" + this.gdtAppId);
        // 初始化SDK
        GDTAdSdk.initWithoutStart(appContext, this.gdtAppId);
    }

    /**
     * Same remote switch and id override as initGdt, using IS_OPEN_KS and APPID_KS. With a privacy
     * controller, the KsCustomController adapter asks it on every call rather than copying its
     * answers once.
     */
    public void initKs(String ksAppId) {
        if (!ConfigManager.getBoolean("IS_OPEN_KS", true)) {
            Logger.log("快手sdk未初始化");
            return;
        }
        this.ksAppId = ksAppId;
        if (StringUtils.isValid(ConfigManager.getString("APPID_KS"))) {
            this.ksAppId = ConfigManager.getString("APPID_KS");
        }
        Logger.log("ksAppId:" + this.ksAppId);
        SdkConfig.Builder builder = new SdkConfig.Builder();
        if (customController != null) {
            builder.customController(new KsCustomController() {
                @Override
                public boolean canReadLocation() {
                    return customController.isCanUseLocation();
                }

                @Override
                public boolean canUseNetworkState() {
                    return customController.isCanUseWifiState();
                }

                @Override
                public String getAndroidId() {
                    return customController.getAndroidId();
                }

                @Override
                public String getImei() {
                    return customController.getImei();
                }

                @Override
                public String getMacAddress() {
                    return customController.getMacAddress();
                }

                @Override
                public String getOaid() {
                    return customController.getDevOaid();
                }
            });
        }

        // Uses the manager's own context and appName, so initSdk must already have run; debug is
        // taken as it stands at this moment.
        KsAdSDK.init(AdSdkManager.getInstance().getContext(), builder.appId(this.ksAppId)
                .appName(appName)
                .showNotification(true) // 是否允许下载弹出通知栏
                .debug(debug)// 是否开启debug
                .build());
    }

    /**
     * Same remote switch and id override, using IS_OPEN_TT and APPID_TT. When the switch is off
     * the method returns before initCallback hears anything, so it gets neither onInit nor
     * onFailed.
     */
    public void initTt(String ttAppId, SdkInitCallback initCallback) {
        if (!ConfigManager.getBoolean("IS_OPEN_TT", true)) {
            Logger.log("头条sdk未初始化");
            return;
        }
        this.ttAppId = ttAppId;
        if (StringUtils.isValid(ConfigManager.getString("APPID_TT"))) {
            this.ttAppId = ConfigManager.getString("APPID_TT");
        }

        Logger.log("ttAppId:" + this.ttAppId);
        TTAdSdk.Callback callback = new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                Logger.log("adSdk **** tt init fail");
            }

            @Override
            public void success() {
                Logger.log("adSdk **** tt init success：");
            }
        };
        // With a caller callback the log-only one is replaced: success reports onInit(true), and a
        // failure with code 4000 and msg "x" reports "sdk ttinit fail:msg 4000x".
        if (initCallback != null) {
            callback = new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    initCallback.onFailed("sdk ttinit fail:msg " + code + msg);
                    Logger.log("adSdk **** tt init fail");
                }

                @Override
                public void success() {
                    initCallback.onInit(true);
                    Logger.log("adSdk **** tt init success：");
                }
            };
        }

        // Without a privacy controller, a minimal TTCustomController overrides only getDevOaid,
        // reading the OAID from userProperty at each call and returning an empty string while it
        // is null.
        TTCustomController customController = this.customController == null ? new TTCustomController(){
            @Override
            public String getDevOaid() {
                return userProperty == null ? "" : userProperty.getOaid();
            }
        } : this.customController;

        // The two branches differ only in the download-network argument and multi-process support.
        // Both pass supportOaid-independent settings and call start with the same callback.
        if (multiProcessMode) {
            TTAdSdk.init(appContext, new TTAdConfig.Builder()
                    .appId(this.ttAppId)
                    .useTextureView(true)
                    .appName(appName)
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(debug)
                    .directDownloadNetworkType()
                    .supportMultiProcess(true)
                    .customController(customController)
                    .build());
            TTAdSdk.start(callback);

        } else {
            TTAdSdk.init(appContext, new TTAdConfig.Builder()
                    .appId(this.ttAppId)
                    .useTextureView(true)
                    .appName(appName)
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(debug)
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(false)
                    .customController(customController)
                    .build());
            TTAdSdk.start(callback);
        }
    }

    /**
     * Replacing the profile also changes what the default TT and Vivo controllers return from then
     * on.
     */
    public void setUserProperty(UserProperty userProperty) {

        this.userProperty = userProperty;
        handleColdBoot(userProperty);
    }

    public String getAppKey() {

        return appKey;
    }

    public AdAuthCustomerController getCustomController() {
        return customController;
    }

    public int getProductId() {

        return productId;
    }

    public String getAppName() {

        return appName;
    }

    public String getChannel() {

        return channel;
    }

    /**
     * Null until initSdk runs.
     */
    public Context getContext() {
        return appContext;
    }

    public Application getApplication() {
        return application;
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public UserProperty getUserProperty() {
        return userProperty;
    }


    /**
     * sdk初始化函数
     */
    public void initSdk(Context context, Application app, String appKey, int productId, String
            appName, boolean multiProcessMode, boolean supportOaid) {
        // Overload without a privacy controller; same as passing null as the last argument.
        initSdk(context, app, appKey, productId, appName, multiProcessMode, supportOaid, null);
    }

    /**
     * Stores everything the later init methods depend on, prepares ConfigManager, then ensures the
     * reward notification channel. No network SDK starts here; each needs its own init call.
     */
    public void initSdk(Context context, Application app, String appKey, int productId, String
            appName, boolean multiProcessMode, boolean supportOaid, AdAuthCustomerController customController) {
        this.appContext = context;
        this.appKey = appKey;
        this.productId = productId;
        this.appName = appName;
        this.channel = ChannelUtils.getChannel(context);
        this.multiProcessMode = multiProcessMode;
        this.supportOaid = supportOaid;
        this.application = app;
        this.customController = customController;
        // Done here so that the per-network init methods can read their switches and id overrides
        // from ConfigManager once initSdk has run.
        ConfigManager.init(context);

        createNotificationChannel();
    }


    /**
     * Needs appContext from initSdk. The channel is created only if "reward" is not yet
     * registered, so repeated calls leave an existing channel as it is.
     */
    public void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = notificationManager.getNotificationChannel("reward");
            if (channel == null) {
                CharSequence name = "奖励发放";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                channel = new NotificationChannel("reward", name, importance);
                // Register the channel with the system; you can't change the importance
                // or other notification behaviors after this
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * appId is only a guard: null or empty skips init, and it is never passed to HwAds. Any
     * exception is logged, where a null message prints as "null".
     */
    public void initHuawei(Application application,String appId) {
        try {
            if (appId != null && appId.length() > 0) {
                HwAds.init(application);
                HiAd.getInstance(application).enableUserInfo(true);
            }
        } catch (Exception e) {
            Logger.log("" + e.getMessage());

        }
    }

    /**
     * The init outcome only reaches the log through IInitListener, and the id is stored before
     * init, so it stays set even if init throws.
     */
    public void initOppo(String oppoAppId) {
        try {
            this.oppoAppId = oppoAppId;
            // The OPPO SDK's debug flag follows this manager's debug setting at the time of the
            // call. Call setDebug first for it to take effect.
            InitParams initParams = new InitParams.Builder().setDebug(debug).build();
            MobAdManager.getInstance().init(AdSdkManager.getInstance().getContext(), oppoAppId,
                    initParams, new IInitListener() {
                        @Override
                        public void onSuccess() {
                            Logger.log("adSdk oppo IInitListener onSuccess");
                        }

                        @Override
                        public void onFailed(String msg) {
                            Logger.log("adSdk oppo IInitListener onFailed" + msg);
                        }
                    });
            Logger.log("adSdk oppo OppoAppId:" + this.oppoAppId);
        } catch (Exception e) {
            Logger.log("" + e.getMessage());

        }

    }

    /**
     * Builds a VCustomController that either grants every permission, returns no location and
     * takes the IMEI from the profile (empty while it is null), or asks the privacy controller for
     * each answer; any exception is logged, not thrown.
     */
    public void initVivo(Application application, String vivoAppId) {
        try {
            VCustomController vivoController = customController == null ? new VCustomController() {
                @Override
                public boolean isCanUsePhoneState() {
                    return true;
                }

                @Override
                public boolean isCanUseWifiState() {
                    return true;
                }

                @Override
                public boolean isCanUseWriteExternal() {
                    return true;
                }

                @Override
                public boolean isCanUseLocation() {
                    return true;
                }

                @Override
                public String getImei() {
                    return userProperty == null ? "" : userProperty.getImei();
                }

                @Override
                public VLocation getLocation() {
                    return null;
                }
            } : new VCustomController() {
                @Override
                public boolean isCanUsePhoneState() {
                    return customController.isCanUsePhoneState();
                }

                @Override
                public boolean isCanUseWifiState() {
                    return customController.isCanUseWifiState();
                }

                @Override
                public boolean isCanUseWriteExternal() {
                    return customController.isCanUseWriteExternal();
                }

                @Override
                public boolean isCanUseLocation() {
                    return customController.isCanUseLocation();
                }

                @Override
                public String getImei() {
                    return customController.getImei();
                }

                @Override
                public VLocation getLocation() {
                    return customController.getLocation();
                }
            };


            VAdConfig config = new VAdConfig.Builder()
                    .setMediaId(vivoAppId)
                    .setDebug(debug)
                    .setCustomController(vivoController)
                    .build();

            // Init takes the application argument of this method, not the one stored by initSdk.
            VivoAdManager adManager = VivoAdManager.getInstance();
            adManager.init(application, config, new VInitCallback() {
                @Override
                public void suceess() {
                    Logger.log("SDKInit suceess");
                }

                @Override
                public void failed(@NonNull VivoAdError vivoAdError) {
                    Logger.log("SDKInitfailed: " + vivoAdError.toString());
                }
            });

        } catch (Exception e) {
            // getCause() is null for exceptions thrown directly; their own message is logged then.
            Logger.log("adSdk vivo " + (e.getCause() != null ? e.getCause() : e).getMessage());

        }
    }

    public String getSdkVersion() {
        return "2.0.5.1.6.6";
    }

    public boolean isPersonalAdAllowed() {
        return this.personalAdAllowed;
    }

    public boolean isDebug(){
        return debug;
    }

    public void initReserved(Application app,String reserved){}

    /**
     * Private constructor: the only instance is SingletonHolder.INSTANCE.
     */
    private AdSdkManager() {
    }

    /**
     * Holder class idiom: the JVM initializes this class on the first access to INSTANCE in
     * getInstance, so creation is lazy and happens once without explicit locking.
     */
    private static final class SingletonHolder {
        private static final AdSdkManager INSTANCE = new AdSdkManager();
    }

    public void onTrimLevel(int level) {

    }

}
