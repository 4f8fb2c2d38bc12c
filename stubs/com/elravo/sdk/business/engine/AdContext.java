// Stand-in for the ad SDK's context (ad-SDK internal): the SDK-wide settings (class loader, host hooks, init
// options) and per-context config, remote switches and records.
package com.elravo.sdk.business.engine;

import com.elravo.api.IAppStateHelper;
import com.elravo.api.ISdkCreateAdnNotify;
import com.elravo.api.InitCallback;
import com.elravo.remote.ISdkClassLoader;

import java.util.HashMap;
import java.util.Map;

public class AdContext {
    private static volatile ISdkClassLoader sdkClassLoader;
    private static volatile SdkConfig sdkConfig = new SdkConfig();
    private static volatile InitParams initParams = new InitParams();

    public static ISdkClassLoader getSdkClassLoader() { return sdkClassLoader; }
    public static void setSdkClassLoader(ISdkClassLoader loader) { sdkClassLoader = loader; }
    public static SdkConfig getSdkConfig() { return sdkConfig; }
    public static InitParams getInitParams() { return initParams; }

    public static class SdkConfig {
        public boolean loadAdnDependSync;
        public ISdkCreateAdnNotify sdkCreateAdnNotify;

        public boolean isLoadAdnDependSync() { return loadAdnDependSync; }
        public ISdkCreateAdnNotify getSdkCreateAdnNotify() { return sdkCreateAdnNotify; }
    }

    public static class InitParams {
        public boolean submitTaskAtCallerThread;
        public IAppStateHelper appStateHelper;

        public boolean getSubmitTaskAtCallerThread() { return submitTaskAtCallerThread; }
        public IAppStateHelper getAppStateHelper() { return appStateHelper; }
    }

    /** Slot switches (slot key + key -> int) and the real-time config URL. */
    public static class ConfigManager {
        public final Map<String, Integer> slotInts = new HashMap<>();
        public String configUrl = "";

        public int getSlotInt(String slotKey, String key, int def) {
            Integer v = slotInts.get(slotKey + "/" + key);
            return v == null ? def : v;
        }

        public String getConfigUrl() { return configUrl; }
    }

    /** Remote switches per slot and key, with the caller's default when unset. */
    public static class RemoteConfig {
        public final Map<String, String> values = new HashMap<>();

        private String get(String slotKey, String key) { return values.get(slotKey + "/" + key); }
        public int getIntConfig(String slotKey, String key, int def) { String v = get(slotKey, key); return v == null ? def : Integer.parseInt(v); }
        public long getLongConfig(String slotKey, String key, long def) { String v = get(slotKey, key); return v == null ? def : Long.parseLong(v); }
        public String getStringConfig(String slotKey, String key, String def) { String v = get(slotKey, key); return v == null ? def : v; }
    }

    public static class ShellGlobalConfig {
        public boolean loadAdConcurrently;

        public boolean shouldLoadAdConcurrently() { return loadAdConcurrently; }
    }

    public static class Record {
        public int count;

        public void reset() { count = 0; }
    }

    private final boolean initialized;
    private final ConfigManager configManager = new ConfigManager();
    private final RemoteConfig remoteConfig = new RemoteConfig();
    private final ShellGlobalConfig shellGlobalConfig = new ShellGlobalConfig();
    private final Record fetchRecord = new Record();
    private final Record loadRecord = new Record();
    private final Record cacheRecord = new Record();

    public AdContext(boolean initialized) {
        this.initialized = initialized;
    }

    /** The SDK-init check: tells the callback whether the SDK behind this context was initialised. */
    public void checkInit(InitCallback callback) {
        if (initialized) {
            callback.success();
        } else {
            callback.fail();
        }
    }

    public boolean isAvailable() { return initialized; }
    public ConfigManager getConfigManager() { return configManager; }
    public RemoteConfig getRemoteConfig() { return remoteConfig; }
    public ShellGlobalConfig getShellGlobalConfig() { return shellGlobalConfig; }
    public Record getFetchRecord() { return fetchRecord; }
    public Record getLoadRecord() { return loadRecord; }
    public Record getCacheRecord() { return cacheRecord; }
}
