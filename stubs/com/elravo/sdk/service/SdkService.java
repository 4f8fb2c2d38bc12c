// Stand-in for the ad SDK's service hub config (ad-SDK internal): int switches by key, the caller's default when unset.
package com.elravo.sdk.service;

import java.util.concurrent.ConcurrentHashMap;

public class SdkService {
    private static final SdkService INSTANCE = new SdkService();
    private final ConfigManager configManager = new ConfigManager();

    public static SdkService getInstance() {
        return INSTANCE;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public static class ConfigManager {
        public final ConcurrentHashMap<String, Integer> ints = new ConcurrentHashMap<>();

        public int getInt(String key, int def) {
            Integer v = ints.get(key);
            return v == null ? def : v;
        }
    }
}
