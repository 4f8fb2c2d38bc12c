/*
 * Gathers and caches device and app facts for the SDK: identifiers, user agents, screen size,
 * memory class, OS type and Wi-Fi SSID, all held on one eagerly built singleton. Most getters are
 * lazy: they try the in-memory field, then an SdkPrefsStore key, then a
 * CustomDeviceConfig.customMade override when that object forbids reading the real value, and
 * finally platform APIs, some through PrivacyProxyCall. Non-empty results found this way are
 * written back to prefs, so later process starts reuse them. getDeviceId and getSdkId are built on
 * top of the identifier getters. getOsType, getHarmonyVersion and getPureModeState keep their
 * defaults until detectHarmonyOs has run.
 */
package com.norvabex.sspsdk.device;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.content.ContextCompat;

import com.norvabex.sspsdk.QyCustomMade;
import com.norvabex.sspsdk.component.webview.StringChecks;
import com.norvabex.sspsdk.config.CustomDeviceConfig;
import com.norvabex.sspsdk.executor.TaskExecutor;
import com.norvabex.sspsdk.store.SdkPrefsStore;
import com.norvabex.sspsdk.util.AppContext;
import com.norvabex.sspsdk.util.HashUtil;
import com.norvabex.sspsdk.util.Logger;
import com.sm.sbml.sys.proxy.PrivacyProxyCall;

import java.lang.reflect.Method;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DeviceInfo {

    private static DeviceInfo instance = new DeviceInfo();

    private String androidId = null;
    private String userAgent = null;
    private String screenSize = null;
    private String defaultUserAgent = null;
    private String macAddress;
    private String sdkId;
    private String wifiSsid = null;
    private String imei;
    private String deviceId;
    /**
     * Defaults to "2"; detectHarmonyOs sets it to "5" when any of its Harmony checks succeeds.
     */
    private String osType = "2";
    private String harmonyVersion = "-1";
    /**
     * Here -1 means not computed yet; updateScreenSize always replaces it with 8 or 16, so it is
     * computed at most once.
     */
    private int screenLevel = -1;
    /**
     * Tri-state: -1 unknown, 1 low memory, 0 not low.
     */
    private int lowMemory = -1;
    private int pureModeState = -1;

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return instance;
    }

    public String getDefaultUserAgent() {
        if (TextUtils.isEmpty(defaultUserAgent)) {
            // Loads the value that updateDefaultUserAgent stored under "dsua"; it stays empty
            // until that background task has succeeded at least once.
            defaultUserAgent = SdkPrefsStore.getInstance(AppContext.getContext()).getString("dsua");
        }
        return defaultUserAgent;
    }

    public void updateDefaultUserAgent() {
        // The work runs on the SDK executor, so the field and prefs update later; callers reading
        // getDefaultUserAgent right after may still see the stored or empty value.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //huawei 12.1.2.314，直接使用xml中的defaultUserAgent

                try {
                    // The refresh is skipped only when a stored agent already exists and the named
                    // WebView package reports exactly this version. If the package is missing,
                    // getPackageInfo throws, the throwable is swallowed and the refresh goes
                    // ahead.
                    if (!TextUtils.isEmpty(getDefaultUserAgent())
                            && "12.1.2.314".equals(AppContext.getContext().getPackageManager().getPackageInfo("com.huawei.webview", PackageManager.GET_META_DATA).versionName)) {
                        return;
                    }
                } catch (Throwable ignored) {
                }

                String userAgent = null;
                try {
                    // API 17 and later can read the default agent without a WebView; older levels
                    // must build a WebView to ask its settings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        userAgent = WebSettings.getDefaultUserAgent(AppContext.getContext());
                    } else {
                        WebView webView = new WebView(AppContext.getContext());
                        android.webkit.WebSettings settings = webView.getSettings();
                        userAgent = settings.getUserAgentString();
                    }
                } catch (Throwable e) {
                    Logger.log("ssp_sdk", "updateDefaultUserAgentInBackground", e);
                }
                // A failed or empty lookup leaves both the field and the stored "dsua" value
                // untouched.
                if (!TextUtils.isEmpty(userAgent)) {
                    defaultUserAgent = userAgent;
                    SdkPrefsStore.getInstance(AppContext.getContext()).putString("dsua", userAgent);
                }

            }
        });
    }

    /**
     * Returns null for a null context, an empty name or a package that cannot be resolved; the
     * name is trimmed both for the lookup and in the result.
     */
    public static AppInfo getAppInfo(Context context, String packageName) {
        AppInfo appInfo = null;
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }

        PackageManager packageManager = context.getPackageManager();

        try {
            // GET_GIDS also asks for the group ids; only name, times and version are read. Any
            // failure returns null.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName.trim(), PackageManager.GET_GIDS);
            String appName = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
            String installTime = String.valueOf(packageInfo.firstInstallTime);
            String appUpdateTime = String.valueOf(packageInfo.lastUpdateTime);
            String appVersionName = String.valueOf(packageInfo.versionName);
            appInfo = new AppInfo(packageName.trim(), appName, installTime, appUpdateTime, appVersionName);

        } catch (Exception e) {
        }
        return appInfo;
    }

    /**
     * 获取当前APP版本号
     */
    public String getVersionName() {
        Context context = AppContext.getContext();
        String versionName = "";
        try {
            // Flag 0 fetches no extra package data; only versionName is used. On
            // NameNotFoundException the empty default is returned.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("ssp_utils", "get Version error:", e);
        }
        return versionName;
    }

    /**
     * 优先使用IMEI，其次使用安卓ID 再次以MAC地址来生成deviceId
     */
    @NonNull
    public String getDeviceId() {
        // Once any id is cached it never changes for the life of the process.
        if (!StringChecks.isEmpty(deviceId)) {
            return deviceId;
        }

        String id;
        if (!StringChecks.isEmpty(getImei())) {
            id = getImei();
        } else if (!StringChecks.isEmpty(getAndroidId())) {
            id = getAndroidId();
        } else {
            // Last resort, used when both IMEI and Android ID are empty: the MAC loses its colons
            // and is lowercased before hashing, so "AA:BB:CC:00:11:22" is hashed as
            // "aabbcc001122".
            id = HashUtil.hash(getMacAddress().replace(":", "").toLowerCase());
        }
        deviceId = id;
        return deviceId;
    }

    /**
     * APP的UA信息，通过System.getProperty方式方案异常时，使用固定格式
     */
    @NonNull
    public String getUserAgent() {
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        try {
            // The fixed fallback is built only if getProperty throws; the result is cached after
            // the first call either way.
            userAgent = System.getProperty("http.agent") + " cupidVersion/1.8.801";
        } catch (Exception e) {
            userAgent = "Dalvik/2.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " +
                    getLocaleTag() + "; " + Build.MODEL.toLowerCase() + ") cupidVersion/1.8.801";
        }
        return userAgent;
    }

    public String getHarmonyVersion() {
        return harmonyVersion;
    }

    public int getPureModeState() {
        return pureModeState;
    }

    /**
     * IMEI，针对Android端，若IMEI不可用，则使用空字符串
     */
    @NonNull
    public String getImei() {
        if (!StringChecks.isEmpty(imei)) {
            return imei;
        }

        // A value stored by an earlier run takes priority over both the custom override and the
        // telephony lookup.
        imei = SdkPrefsStore.getInstance(AppContext.getContext()).getString("dim");
        if (!StringChecks.isEmpty(imei)) return imei;

        QyCustomMade customMade = CustomDeviceConfig.customMade;
        // When the host app forbids reading the phone IMEI, its supplied value is used instead,
        // and only a non-empty one is persisted.
        if (customMade != null && !customMade.isCanUsePhoneIMEI()) {
            imei = CustomDeviceConfig.customMade.getDevImei();
            if (!StringChecks.isEmpty(imei)) {
                SdkPrefsStore.getInstance(AppContext.getContext()).putString("dim", imei);
            }
            return imei;
        }

        String phoneImei = "";
        Context context = AppContext.getContext();
        try {
            // Without READ_PHONE_STATE no telephony call is made and the IMEI stays empty.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    // From API 26 the IMEI is requested first, with the MEID as fallback; older
                    // levels use getDeviceId.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        phoneImei = PrivacyProxyCall.Proxy.getImei(telephonyManager);
                        if (TextUtils.isEmpty(phoneImei)) {
                            phoneImei = telephonyManager.getMeid();
                        }
                    } else {
                        phoneImei = PrivacyProxyCall.Proxy.getDeviceId(telephonyManager);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Normalizes null to "" so the @NonNull contract holds. An empty result is neither
        // persisted nor treated as cached, so the next call repeats the whole lookup.
        imei = TextUtils.isEmpty(phoneImei) ? "" : phoneImei;

        if (!StringChecks.isEmpty(imei)) {
            SdkPrefsStore.getInstance(AppContext.getContext()).putString("dim", imei);
        }
        return imei;
    }

    @NonNull
    public String getMacAddress() {
        if (!StringChecks.isEmpty(macAddress)) {
            return macAddress;
        }

        QyCustomMade customMade = CustomDeviceConfig.customMade;
        // Unlike getImei and getAndroidId, the custom override here is checked before the stored
        // "dma" value, so a forbidding config always wins over a stored MAC.
        if (customMade != null && !customMade.isCanUsePhoneMacAddress()) {
            macAddress = CustomDeviceConfig.customMade.getDevMac();
            if (macAddress == null) {
                macAddress = "";
            }

            if (!StringChecks.isEmpty(macAddress)) {
                SdkPrefsStore.getInstance(AppContext.getContext()).putString("dma", macAddress);
            }
            return macAddress;
        }

        macAddress = SdkPrefsStore.getInstance(AppContext.getContext()).getString("dma");
        if (!StringChecks.isEmpty(macAddress)) return macAddress;

        macAddress = MacAddressReader.read(AppContext.getContext());
        if (!StringChecks.isEmpty(macAddress)) {
            SdkPrefsStore.getInstance(AppContext.getContext()).putString("dma", macAddress);
        }
        return macAddress;
    }

    /**
     * Empty ids are ignored, so an id set earlier cannot be cleared through this method.
     */
    public void setSdkId(String id) {
        if (StringChecks.isEmpty(id)) {
            return;
        }
        sdkId = id;
    }

    @NonNull
    public String getSdkId() {
        if (!StringChecks.isEmpty(sdkId)) {
            return sdkId;
        }
        String id = CustomDeviceConfig.getCustomSdkId();
        if (StringChecks.isEmpty(id)) {
            // With no custom id, the Android ID plus a fixed suffix is hashed; an empty Android ID
            // still gives a stable hash of the suffix alone.
            id = HashUtil.hash(getAndroidId() + "M_ssp_sdk");
        }
        sdkId = id;
        return sdkId;
    }

    public static boolean isAllowed() {
        // Both isAllowed and getWifiSsid treat only the exact string "1" as enabled.
        return TextUtils.equals(SdkSwitches.getFlag(), "1");
    }

    public String getSdkFlag() {
        return SdkSwitches.getFlag();
    }

    public String getOsType() {
        return osType;
    }

    /**
     * 屏幕高宽比大于1.8时返回16，否则返回8
     */
    public int getScreenLevel() {
        // Because updateScreenSize always sets 8 or 16, this branch serves every call after the
        // first.
        if (screenLevel != -1) {
            return screenLevel;
        }
        updateScreenSize();
        return screenLevel;
    }

    public String getScreenSize() {
        // Zero dimensions store "", not null, so the failure result is cached as well.
        if (screenSize != null) {
            return screenSize;
        }
        updateScreenSize();
        return screenSize;
    }

    private void updateScreenSize() {
        WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        Pair<Integer, Integer> deviceSize;
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Real metrics include system decoration areas, so a phone reports its full panel
                // size rather than the app window.
                defaultDisplay.getRealMetrics(displayMetrics);
            } else {
                defaultDisplay.getMetrics(displayMetrics);
            }
            deviceSize = new Pair<>(displayMetrics.widthPixels, displayMetrics.heightPixels);
        } else {
            deviceSize = new Pair<>(0, 0);
        }

        // Zero in either dimension, including when there is no WindowManager, gives an empty size
        // and level 8.
        if (deviceSize.first == 0 || deviceSize.second == 0) {
            screenSize = "";
            screenLevel = 8;
        } else {
            screenSize = deviceSize.first + "," + deviceSize.second;
            // Height over width: 1080x2340 gives about 2.17, so level 16, while 1080x1920 gives
            // about 1.78, so level 8. A landscape reading falls below 1 and always gives 8.
            double ratio = (double) deviceSize.second / deviceSize.first;
            if (ratio > 1.8) {
                screenLevel = 16;

            } else {
                screenLevel = 8;
            }
        }
    }

    // 针对Harmony做的判断
    public void detectHarmonyOs() {
        Context context = AppContext.getContext();
        boolean result;
        // The three checks run from cheapest to broadest and stop at the first success.
        result = isHarmonyOSByOsBrand();
        if (!result) {
            result = isHarmonyOSByFaManager();
        }
        if (!result) {
            result = isOhosBySystemCapability();
        }
        if (result) {
            osType = "5";
            //为Harmony设置系统版本号
            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                // SystemProperties.get is static, so the receiver passed to invoke is ignored. Any
                // reflection failure leaves the "-1" default.
                harmonyVersion = (String) get.invoke(c, "hw_sc.build.platform.version");
            } catch (Exception e) {
            }
            if (context != null) {
                try {
                    // Read only on Harmony devices; a missing setting keeps -1.
                    pureModeState = Settings.Secure.getInt(context.getContentResolver(),
                            "pure_mode_state", -1);
                } catch (RuntimeException e) {
                }
            }
        }
    }

    private static boolean isHarmonyOSByOsBrand() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // Succeeds only if the BuildEx class exists and its static getOsBrand returns exactly
            // "harmony"; any reflection error counts as not Harmony.
            return "harmony".equals(buildEx.getMethod("getOsBrand").invoke(buildEx));
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isHarmonyOSByFaManager() {
        try {
            return StringChecks.isPackagePresent("com.huawei.ohos.famanager");
        } catch (Throwable e) {
            return false;
        }
    }

    private static boolean isOhosBySystemCapability() {
        try {
            // Presence of this class alone is taken as proof of the platform.
            Class.forName("ohos.utils.system.SystemCapability");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public String getLocaleTag() {
        // Language plus lowercased country, e.g. a zh-CN locale gives "zh_cn"; a locale with no
        // country gives "zh_".
        return Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry().toLowerCase();
    }

    public boolean isLowMemory() {
        boolean result = (lowMemory == 1);
        // Only a cached 1 short-circuits; a stored 0 leads to measuring again on the next call.
        if (lowMemory > 0) {
            return result;
        }

        long totalMemGB = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            ActivityManager am = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                am.getMemoryInfo(memInfo);
                // Integer division truncates, so 3.8 GB of total memory counts as 3 and is treated
                // as low; below API 16, or with no ActivityManager, the value stays -1 and also
                // reads as low.
                totalMemGB = memInfo.totalMem / 1024 / 1024 / 1024;
            }
        }
        result = totalMemGB < 4;
        lowMemory = result ? 1 : 0;
        return result;
    }

    /**
     * 获取当前APP的安卓ID，若没有获取到则返回空字符串
     */
    @NonNull
    public String getAndroidId() {
        if (!StringChecks.isEmpty(androidId)) {
            return androidId;
        }

        // Here the stored value is checked before the custom override, so an Android ID persisted
        // earlier survives a later config that forbids the real one.
        androidId = SdkPrefsStore.getInstance(AppContext.getContext()).getString("danid");
        if (!StringChecks.isEmpty(androidId)) return androidId;

        QyCustomMade customMade = CustomDeviceConfig.customMade;
        if (customMade != null && !customMade.isCanUsePhoneAndroidId()) {
            androidId = CustomDeviceConfig.customMade.getDevAndroidId();
            if (!StringChecks.isEmpty(androidId)) {
                SdkPrefsStore.getInstance(AppContext.getContext()).putString("danid", androidId);
            }
            return androidId;
        }

        androidId = PrivacyProxyCall.Proxy.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            androidId = "";
        }

        if (!StringChecks.isEmpty(androidId)) {
            SdkPrefsStore.getInstance(AppContext.getContext()).putString("danid", androidId);
        }
        return androidId;
    }

    public void clearWifiSsid() {
        wifiSsid = null;
    }

    @NonNull
    public String getWifiSsid() {
        // With the switch off, nothing is read or cached and the method returns "".
        if (!"1".equals(SdkSwitches.getFlag())) {
            return "";
        }

        // An empty SSID is not treated as cached and triggers a fresh lookup; clearWifiSsid resets
        // a non-empty one so the next call reads the network again.
        if (!TextUtils.isEmpty(wifiSsid)) {
            return wifiSsid;
        }

        QyCustomMade customMade = CustomDeviceConfig.customMade;
        if (customMade != null && !customMade.isCanUsePhoneWifiSSID()) {
            wifiSsid = CustomDeviceConfig.customMade.getWifiSSID();
            if (TextUtils.isEmpty(wifiSsid)) {
                wifiSsid = "";
            }
            return wifiSsid;
        }

        String ssid = "";
        WifiManager wifiManager = null;
        WifiInfo wifiInfo = null;

        try {
            wifiManager = (WifiManager) AppContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                wifiInfo = wifiManager.getConnectionInfo();
                // From API 19 the quotes around the name are stripped. A null WifiInfo throws
                // here, and the catch leaves ssid empty.
                ssid = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? wifiInfo.getSSID() : wifiInfo.getSSID().replace("\"", "");
                // The platform reports this placeholder when the name is unavailable, for example
                // without location permission, so it is mapped to empty.
                if ("<unknown ssid>".equals(ssid)) {
                    ssid = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        wifiSsid = ssid;
        return wifiSsid;
    }

}
