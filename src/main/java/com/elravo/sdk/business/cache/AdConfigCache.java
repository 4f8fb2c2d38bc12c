/*
 * Holds real-time ad configuration fetched from the network per slot, as one process-wide
 * instance. fetchConfigAsync runs on a worker thread: it refreshes the real-time switch and then
 * posts a config request. On a response, parseResponse unwraps the body, and the result goes to
 * the adn filter and the three remote-config sources; when it is not null, updateConfig also
 * stores its global, per-slot and context data in this object. Most getters of stored values
 * return null while the real-time switch is off, but getSlotConfig does not check it. A remoteTag
 * value in an info map picks which remote source answers getRemoteConfig.
 */
package com.elravo.sdk.business.cache;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.sdk.business.adn.adapter.AdAdapter;
import com.elravo.sdk.business.config.server.ConfigRequestFactory;
import com.elravo.sdk.business.engine.AdContext;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.common.net.request.NetCallback;
import com.elravo.sdk.common.net.request.NetClient;
import com.elravo.sdk.common.net.request.NetError;
import com.elravo.sdk.common.net.request.NetRequest;
import com.elravo.sdk.common.net.request.NetResponse;
import com.elravo.sdk.service.SdkService;
import com.elravo.sdk.stats.wa.WaStats;
import com.elravo.sdk.util.StringUtil;
import com.elravo.sdk.util.ThreadUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigCache {

    /**
     * When true, loadRealTimeFlag forces real-time config off whatever the server setting says;
     * false leaves the server setting in charge.
     */
    public static boolean realTimeConfigDisabledOverride;

    private static final String TAG = "AdConfigService";

    // Written on the network callback thread and read from any thread, so they are volatile.
    @Nullable
    private volatile JSONObject globalConfig;
    @Nullable
    private volatile JSONObject contextData;
    @Nullable
    private volatile String apiVersion;
    @Nullable
    private volatile String dmpLabel;

    @NonNull
    private final ConcurrentHashMap<String, JSONObject> slotConfigs = new ConcurrentHashMap<>();

    /**
     * Set by loadRealTimeFlag; while true, the stored-value getters answer null even though data
     * may already be stored.
     */
    private volatile boolean realTimeConfigDisabled;

    /**
     * The filter and each remote source receive every response for a slot, including null when
     * parsing fails.
     */
    RemoteConfigSourceOne remoteCache1;
    RemoteConfigSourceTwo remoteCache2;
    AdnFilter adnFilter;
    RemoteConfigSourceThree remoteCache3;

    private AdConfigCache() {
        remoteCache1 = new RemoteConfigSourceOne();
        remoteCache2 = new RemoteConfigSourceTwo();
        adnFilter = new AdnFilter();
        remoteCache3 = new RemoteConfigSourceThree();
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialization runs once, so all callers share one instance.
     */
    static class InstanceHolder {
        static AdConfigCache instance = new AdConfigCache();
    }

    public static AdConfigCache getInstance() {
        return InstanceHolder.instance;
    }

    @Nullable
    public String getDmpLabel() {
        if (realTimeConfigDisabled) {
            return null;
        }

        return dmpLabel;
    }

    /**
     * Reads the server int noah_real_time_config, which defaults to 1, and only 0 turns real-time
     * config off. For example 0 gives disabled, while 1 or a missing key gives enabled unless the
     * static override is true.
     */
    final void loadRealTimeFlag() {
        realTimeConfigDisabled = (SdkService.getInstance()
                .getConfigManager().getInt("noah_real_time_config", 1) == 0);
        if (realTimeConfigDisabledOverride) {
            realTimeConfigDisabled = realTimeConfigDisabledOverride;
        }
    }

    /**
     * Returns at once, because all work runs on a worker thread and the response callback runs on
     * the network client's thread. The real-time flag is refreshed even when noah_adn_block then
     * stops the fetch.
     */
    public void fetchConfigAsync(@NonNull final AdRequest adRequest, final String mediationAdapterName) {
        ThreadUtil.runOnWorker(new Runnable() {
            @Override
            public void run() {
                loadRealTimeFlag();
                // noah_adn_block 为 1 时才拉取实时配置
                final boolean adnBlockEnabled = adRequest.getAdContext().getConfigManager()
                        .getSlotInt(adRequest.getSlotKey(), "noah_adn_block", 1) == 1;
                if (!adnBlockEnabled) {
                    return;
                }
                final AdContext adContext = adRequest.getAdContext();
                String url = adContext.getConfigManager().getConfigUrl();
                // The fetch is logged before the request goes out, and again from the callbacks
                // with -1 on failure or 1 on response, together with the elapsed time.
                WaStats.statConfigFetch(adContext, 0, -1L);
                new NetClient()
                        .newCall(buildConfigRequest(adRequest, url, mediationAdapterName))
                        .enqueue(new NetCallback() {
                            @Override
                            public void onFailure(NetRequest request, NetError failReason) {
                                WaStats.statConfigFetch(adContext, -1, elapsedSince(request));
                            }

                            @Override
                            public void onResponse(NetResponse response) {
                                // A null config from a bad status, body or JSON still reaches the
                                // filter and the three sources; only onConfigResponse is skipped.
                                // The response is still logged with 1 whether or not parsing
                                // succeeded.
                                final JSONObject config = parseResponse(response);
                                adnFilter.update(adRequest.getSlotKey(), config);
                                remoteCache1.update(adRequest.getSlotKey(), config);
                                remoteCache2.update(adRequest.getSlotKey(), config);
                                remoteCache3.update(adRequest.getSlotKey(), config);
                                if (config != null) {
                                    onConfigResponse(adRequest, response.request(), config);
                                }

                                WaStats.statConfigFetch(adContext, 1, elapsedSince(response.request()));
                            }
                        });
            }
        });
    }

    public String getContextData(String key) {
        JSONObject contextData = this.contextData;
        if (contextData != null && !realTimeConfigDisabled) {
            return contextData.optString(key);
        }
        return null;
    }

    /**
     * A non-empty debug URL on the request replaces the server URL taken from the config manager.
     */
    private @NonNull NetRequest buildConfigRequest(AdRequest adRequest, @NonNull String backupUrl, String mediationAdapterName) {
        String requestUrl = backupUrl;
        final String debugUrl = adRequest.getRequestInfo().debugFetchConfigRealTimeUrl;
        if (StringUtil.isNotEmpty(debugUrl)) {
            requestUrl = debugUrl;
        }

        ConfigRequestFactory requestBuilder = new ConfigRequestFactory(adRequest, null);
        return requestBuilder.createRequest(requestUrl, false, mediationAdapterName);
    }

    /**
     * Returns the data object only when the HTTP status is 200 and the JSON body has code 0. A
     * missing code reads as -1 and fails. Read or parse errors are printed and give null.
     */
    @Nullable
    private JSONObject parseResponse(@NonNull NetResponse response) {
        if (response.code() != 200) {
            return null;
        }

        String data = null;
        try {
            data = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (StringUtil.isEmpty(data)) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(data);
            int code = json.optInt("code", -1);
            if (code != 0) {
                return null;
            }
            return json.optJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean shouldUseAdn(AdAdapter adapter) {
        return adnFilter.isAllowed(adapter);
    }

    public List<AdAdapter> filterAdns(@NonNull final List<AdAdapter> adapters) {
        return adnFilter.filter(adapters);
    }

    @Nullable
    public String getRemoteConfig(final String mediationAdapterName, final Map<String, String> infoMap) {
        if (infoMap == null) {
            return null;
        }

        // A missing or non-numeric tag parses to -1. For example "2" selects remoteCache2, while
        // "0", "4" or "x" all yield null.
        final int remoteTag = StringUtil.parseInt(infoMap.get("remoteTag"), -1);
        if (remoteTag <= 0) {
            return null;
        }

        if (remoteTag == 1) {
            return remoteCache1.getConfig(mediationAdapterName, infoMap);
        }

        if (remoteTag == 2) {
            return remoteCache2.getConfig(mediationAdapterName, infoMap);
        }

        if (remoteTag == 3) {
            return remoteCache3.getConfig(mediationAdapterName, infoMap);
        }

        return null;
    }

    protected void onConfigResponse(AdRequest adRequest, NetRequest request, JSONObject config) {
        if (config == null) {
            return;
        }

        updateConfig(adRequest.getSlotKey(), config);
    }

    /**
     * Merges one parsed response. global_config and context_data replace earlier objects only when
     * present. Only entries of slot_configs whose slot_key equals slotKey are stored, entries for
     * other slots are ignored, and if several entries match, the last one wins.
     */
    public void updateConfig(@NonNull String slotKey, @NonNull JSONObject config) {
        JSONObject globalConfig = config.optJSONObject("global_config");
        if (globalConfig != null) {
            this.globalConfig = globalConfig;
        }

        JSONArray slotConfigs = config.optJSONArray("slot_configs");
        if (slotConfigs != null) {
            for (int i = 0; i < slotConfigs.length(); i++) {
                JSONObject slotConfig = slotConfigs.optJSONObject(i);
                if (slotConfig != null && slotKey.equals(slotConfig.optString("slot_key"))) {
                    this.slotConfigs.put(slotKey, slotConfig);
                }
            }
        }

        JSONObject contextData = config.optJSONObject("context_data");
        if (contextData != null) {
            this.contextData = contextData;
        }

        // A missing api_ver gives "2.0", so only an explicitly empty value leaves the previous
        // version in place.
        String apiVer = config.optString("api_ver", "2.0");
        if (StringUtil.isNotEmpty(apiVer)) {
            this.apiVersion = apiVer;
        }

        // Unlike the fields above, dmp_label is overwritten on every update and becomes an empty
        // string when it is absent.
        this.dmpLabel = config.optString("dmp_label");
    }

    /**
     * Does not consult the real-time switch; the getters that call it check the switch themselves.
     */
    @Nullable
    public synchronized JSONObject getSlotConfig(String slotKey) {
        return slotConfigs.get(slotKey);
    }

    @Nullable
    public synchronized String getGlobalConfig(@NonNull String key) {
        if (globalConfig == null || StringUtil.isEmpty(key) || realTimeConfigDisabled) {
            return null;
        }

        return globalConfig.optString(key);
    }

    /**
     * Looks up key inside the slot's sdk_configs object; an absent key gives an empty string
     * rather than null.
     */
    @Nullable
    public synchronized String getSdkConfig(@NonNull String slotKey, @NonNull String key) {
        if (StringUtil.isEmpty(slotKey) || StringUtil.isEmpty(key) || realTimeConfigDisabled) {
            return null;
        }

        JSONObject slotConfig = getSlotConfig(slotKey);
        if (slotConfig == null) {
            return null;
        }

        JSONObject ext = slotConfig.optJSONObject("sdk_configs");
        if (ext == null) {
            return null;
        }
        return ext.optString(key);
    }

    public String getSlotConfigValue(String slotKey, String key) {
        if (StringUtil.isEmpty(slotKey) || StringUtil.isEmpty(key) || realTimeConfigDisabled) {
            return null;
        }

        JSONObject slotConfig = getSlotConfig(slotKey);
        if (slotConfig == null) {
            return null;
        }

        return slotConfig.optString(key);
    }

    /**
     * Scans adn_config for the first entry whose adn_id equals adnID and returns that entry's
     * config value for key. An entry without adn_id reads as 0, so adnID 0 matches it. The first
     * match decides: if it has no config object, the result is null even when a later entry would
     * also match.
     */
    @Nullable
    public String getAdnConfigValue(String slotKey, String key, int adnID) {
        if (StringUtil.isEmpty(slotKey) || StringUtil.isEmpty(key) || realTimeConfigDisabled) {
            return null;
        }

        JSONObject slotConfig = getSlotConfig(slotKey);
        if (slotConfig == null) {
            return null;
        }

        JSONArray adnConfigs = slotConfig.optJSONArray("adn_config");
        if (adnConfigs == null || adnConfigs.length() <= 0) {
            return null;
        }

        for (int i = 0; i < adnConfigs.length(); i++) {
            JSONObject adnConfig = adnConfigs.optJSONObject(i);
            if (adnConfig == null) {
                continue;
            }

            if (adnConfig.optInt("adn_id") != adnID) {
                continue;
            }

            JSONObject adnExtConfig = adnConfig.optJSONObject("config");
            if (adnExtConfig == null) {
                return null;
            }

            return adnExtConfig.optString(key);
        }

        return null;
    }

    @Nullable
    public String getApiVersion() {
        if (realTimeConfigDisabled) {
            return null;
        }

        return apiVersion;
    }

    /**
     * Subtracts the key_start_time stored in the request data from uptimeMillis, so that start
     * time has to come from the same clock.
     */
    private long elapsedSince(@NonNull NetRequest request) {
        Object startTimeValue = request.getRequestData().get("key_start_time");
        long startTime = -1;
        if (startTimeValue instanceof Long) {
            startTime = (long) startTimeValue;
        }
        return SystemClock.uptimeMillis() - startTime;
    }

    /**
     * Drops slot, global and context data; apiVersion and dmpLabel keep their last values.
     */
    public void clear() {
        slotConfigs.clear();
        globalConfig = null;
        contextData = null;
    }
}
