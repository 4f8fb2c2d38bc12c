// Stand-in for the ad SDK's slot config loader (ad-SDK internal): the networks of a slot come with the request;
// a request without slot key or networks is refused. It also starts the real-time config fetch when a URL is set.
package com.elravo.sdk.business.engine;

import com.elravo.sdk.business.cache.AdConfigCache;

public class ConfigLoader {
    public interface ConfigLoadListener {
        void onConfigLoaded(AdRequest request, String mediationID, String slotKey);

        void onConfigFail(AdRequest request, String msg);

        void onSlotError(AdRequest request, String msg);
    }

    private final ConfigLoadListener listener;

    public ConfigLoader(AdEngine engine) {
        this.listener = engine;
    }

    public void load(AdRequest request) {
        if (request.getSlotKey() == null || request.getSlotKey().isEmpty()) {
            listener.onSlotError(request, "empty slot key");
            return;
        }
        if (request.getAdnConfigs() == null || request.getAdnConfigs().isEmpty()) {
            listener.onConfigFail(request, "no adn config for " + request.getSlotKey());
            return;
        }
        if (!request.getAdContext().getConfigManager().getConfigUrl().isEmpty()) {
            AdConfigCache.getInstance().fetchConfigAsync(request, "noah");
        }
        listener.onConfigLoaded(request, "noah", request.getSlotKey());
    }
}
